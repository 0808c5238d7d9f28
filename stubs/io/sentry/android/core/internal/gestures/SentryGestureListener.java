// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
package io.sentry.android.core.internal.gestures;

public final class SentryGestureListener {
}
