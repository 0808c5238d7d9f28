package sharedstreams;

import auth.SocketConnectionState;

/** The app's socket connection, on which the shared live streams are made, as one static instance. */
public final class SharedStreams {
    public static final SocketConnectionState INSTANCE = SocketConnectionState.DEFAULT;

    private SharedStreams() {
    }
}
