// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
// Shrunk class: the scope cache that persists scope values to files; here nothing is written.
package io.sentry.cache;

import io.sentry.SentryOptions;

public class i {
    public final SentryOptions a;

    public i(SentryOptions options) {
        this.a = options;
    }

    /** Stores the value in the named file. */
    public void k(Object value, String fileName) {
    }
}
