// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
// Shrunk class: the SDK's logger; it drops every message.
package io.sentry;

public class G_2 {
    public void log(SentryLevel level, String message, Object... args) {
    }

    public void log(SentryLevel level, String message, Throwable throwable) {
    }

    public void b(SentryLevel level, String message, Throwable throwable) {
    }
}
