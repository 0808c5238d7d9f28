// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
package io.sentry;

public class SentryOptions {
    private final G_2 logger = new G_2();
    private String outboxPath;

    public G_2 getLogger() {
        return logger;
    }

    /** The folder of envelopes waiting to be sent; none without a cache folder. */
    public String getOutboxPath() {
        return outboxPath;
    }

    public void setOutboxPath(String outboxPath) {
        this.outboxPath = outboxPath;
    }
}
