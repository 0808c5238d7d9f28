package androidx.compose.material.ripple;

import io.sentry.android.core.AppLifecycleIntegration;

/**
 * b must match the id: a RippleHostView for 0, an AppLifecycleIntegration otherwise, or run()
 * throws ClassCastException.
 */
public final class a_2 implements Runnable {
    public final int a;
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        // 0 runs the ripple host view callback; any other id runs the lifecycle integration callback.
        switch (this.a) {
            case 0:
                RippleHostView.a((RippleHostView) this.b);
                return;
            default:
                ((AppLifecycleIntegration) this.b).a();
                return;
        }
    }
}
