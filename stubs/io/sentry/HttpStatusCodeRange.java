// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
package io.sentry;

public final class HttpStatusCodeRange {
    private final int min;
    private final int max;

    public HttpStatusCodeRange(int statusCode) {
        this(statusCode, statusCode);
    }

    public HttpStatusCodeRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public boolean isInRange(int statusCode) {
        return statusCode >= min && statusCode <= max;
    }
}
