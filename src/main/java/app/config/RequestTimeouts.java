package app.config;

/** The timeouts of the app's requests, scaled by the one factor they all share. */
public final class RequestTimeouts {
    /** Every timeout is taken as it is given. */
    private static final long SCALE = 1L;

    private RequestTimeouts() {
    }

    /** The {@code timeout} as the requests use it: times the shared factor. */
    public static long scaled(long timeout) {
        return timeout * SCALE;
    }
}
