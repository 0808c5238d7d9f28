// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
// Shrunk class: cache file helpers; here nothing is stored, so there is nothing to delete.
package io.sentry.cache;

import io.sentry.SentryOptions;

public final class c_2 {
    private c_2() {
    }

    /** Deletes the named file of the named cache folder. */
    public static void a(SentryOptions options, String folder, String fileName) {
    }
}
