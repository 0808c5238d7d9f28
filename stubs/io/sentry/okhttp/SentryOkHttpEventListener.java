// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
// The event listener observes nothing.
package io.sentry.okhttp;

import okhttp3.EventListener;

public final class SentryOkHttpEventListener extends EventListener {
}
