// Stand-in for Datadog's RUM monitor (com.datadog.android.rum.internal.monitor, a monitoring and
// crash report SDK), written from the app's calls: it records and sends nothing.
package com.datadog.android.rum.internal.monitor;

import java.util.concurrent.CountDownLatch;

public final class DatadogRumMonitor {
    private DatadogRumMonitor() {
    }

    /** Releases whoever waits for the monitor's pending work; the stand-in has none. */
    public static void b(CountDownLatch latch) {
        latch.countDown();
    }
}
