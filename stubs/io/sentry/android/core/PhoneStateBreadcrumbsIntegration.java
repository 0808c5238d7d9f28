// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
package io.sentry.android.core;

import io.sentry.SentryOptions;

public final class PhoneStateBreadcrumbsIntegration {
    /** Lock for e_3. */
    public final Object f = new Object();
    /** Whether the integration was closed. */
    public boolean e_3;

    /** Starts listening to phone state; here nothing is listened to. */
    public void a(SentryOptions options) {
    }
}
