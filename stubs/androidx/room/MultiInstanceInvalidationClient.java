// Stand-in for androidx.room.MultiInstanceInvalidationClient (AndroidX Room), written from the app's
// calls: passes the tables that another instance of the database changed to an observer, until stopped.
package androidx.room;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;

public final class MultiInstanceInvalidationClient {
    private final Consumer<Set<String>> mOnInvalidated;
    private volatile boolean mStopped;

    public MultiInstanceInvalidationClient(Consumer<Set<String>> onInvalidated) {
        mOnInvalidated = onInvalidated;
    }

    void invalidated(String[] tables) {
        if (!mStopped) mOnInvalidated.accept(new LinkedHashSet<>(Arrays.asList(tables)));
    }

    /** Stops the client: later invalidations are dropped. */
    public static void a(MultiInstanceInvalidationClient client) {
        client.mStopped = true;
    }
}
