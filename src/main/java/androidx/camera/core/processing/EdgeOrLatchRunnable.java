/*
 * Runnable that defers one of two calls, picked by kind: kind 0 casts target to SurfaceEdge for
 * SurfaceEdge.e, and any other kind casts it to CountDownLatch for DatadogRumMonitor.b.
 */
package androidx.camera.core.processing;

import com.datadog.android.rum.internal.monitor.DatadogRumMonitor;

import java.util.concurrent.CountDownLatch;

public final class EdgeOrLatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public EdgeOrLatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SurfaceEdge.e((SurfaceEdge) this.target);
                break;
            default:
                DatadogRumMonitor.b((CountDownLatch) this.target);
                break;
        }
    }
}
