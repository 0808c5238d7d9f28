/*
 * Packs two unrelated posted tasks into one Runnable, chosen by an int code fixed at construction.
 */
package app.callbacks8;

import androidx.lifecycle.LiveDataPublisher;

import com.quavenor.activity.LanteRelActivity;
import com.quavenor.fragment.trade.TradeFragment;
import com.quavenor.splash.SplashFragment;

import java.lang.ref.WeakReference;

/**
 * Kind 0 hides the splash of a LanteRelActivity held by weak reference. Any other kind treats
 * subscription as a LiveDataSubscription.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object subscription;

    /**
     * Arguments come as (payload, kind). The payload must be a WeakReference for kind 0 and a
     * LiveDataSubscription otherwise, or run throws ClassCastException.
     */
    public ActivityRunnable(Object obj, int i) {
        this.kind = i;
        this.subscription = obj;
    }

    @Override
    public final void run() {
        SplashFragment splashFragment;
        switch (this.kind) {
            case 0:
                Object obj = this.subscription;
                TradeFragment.Companion companion = TradeFragment.Companion;
                WeakReference weakReference = (WeakReference) obj;
                // The weak reference lets the activity be collected before the task runs. A
                // cleared reference makes the task a no-op.
                LanteRelActivity activity = (LanteRelActivity) weakReference.get();
                // A null splashFragment also makes the task do nothing.
                if (activity != null && (splashFragment = activity.splashFragment) != null) {
                    splashFragment.hide();
                    return;
                }
                return;
            default:
                // Every kind except 0, including negative values, takes this branch.
                LiveDataPublisher.LiveDataSubscription.a((LiveDataPublisher.LiveDataSubscription) this.subscription);
        }
    }
}
