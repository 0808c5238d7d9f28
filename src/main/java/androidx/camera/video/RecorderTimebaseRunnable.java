/*
 * Runnable carrying a kind code and three objects. Kind 0 passes them to Recorder.f as Recorder,
 * SurfaceRequest and Timebase. Any other kind calls the static ActivityLifecycleIntegration.c with
 * request and timebase, both cast to Q_2.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;

import io.sentry.Q_2;
import io.sentry.android.core.ActivityLifecycleIntegration;

public final class RecorderTimebaseRunnable implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object request;
    public final Object timebase;

    public RecorderTimebaseRunnable(Object owner, Object request, int kind, Object timebase) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
        this.timebase = timebase;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Recorder.f((Recorder) this.owner, (SurfaceRequest) this.request, (Timebase) this.timebase);
                break;
            default:
                ((ActivityLifecycleIntegration) this.owner).getClass();
                ActivityLifecycleIntegration.c((Q_2) this.request, (Q_2) this.timebase);
                break;
        }
    }
}
