// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
package io.sentry.android.core;

import io.sentry.Q_2;

public final class ActivityLifecycleIntegration {
    /** Finishes the first span after the second; here there are no spans. */
    public static void c(Q_2 span, Q_2 other) {
    }
}
