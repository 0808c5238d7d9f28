// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
// Shrunk class: keeps the app start time.
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicLong;

public final class O_2 {
    /** The first session's start, in milliseconds; 0 until known. */
    public final AtomicLong a = new AtomicLong();
}
