// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
package io.sentry;

public enum SentryLevel {
    DEBUG, INFO, WARNING, ERROR, FATAL
}
