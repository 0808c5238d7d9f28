// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
package io.sentry.android.core;

public final class AppLifecycleIntegration {
    /** Starts watching the app's lifecycle; here nothing is watched. */
    public void a() {
    }
}
