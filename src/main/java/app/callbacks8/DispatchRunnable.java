/*
 * Runs one of three unrelated tasks picked by kind. Kind 0 opens a KYC step on a trade fragment
 * from an alert. Kind 1 passes a string and a surface to DeferrableSurface.c. Any other kind runs
 * a Runnable with its failures caught.
 */
package app.callbacks8;

import androidx.camera.core.impl.DeferrableSurface;

import com.quavenor.core.analytics.entry_source.KycOpenedSource;
import com.quavenor.core.microservices.kyc.response.step.KycStepType;
import com.quavenor.fragment.trade.TradeFragment;

import io.sentry.SentryLevel;

import app.alerts.KycAlert;
import app.alerts.TradeAlert;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The payload must be a KycAlert. The cast through TradeAlert still throws
                // ClassCastException for any other alert.
                KycStepType stepType = ((KycAlert) (TradeAlert) payload).stepType;
                // Kind 0 always reports PUSH as the source the KYC step was opened from.
                KycOpenedSource source = KycOpenedSource.PUSH;
                ((TradeFragment) target).openKycStep(stepType, source);
                break;
            case 1:
                DeferrableSurface surface = (DeferrableSurface) target;
                DeferrableSurface.c((String) payload, surface);
                break;
            // Every kind other than 0 and 1 lands here and expects a Runnable payload.
            default:
                Runnable serialize = (Runnable) payload;
                io.sentry.cache.i cacheStore = (io.sentry.cache.i) target;
                // getClass() throws NullPointerException for a null store before the task runs.
                cacheStore.getClass();
                // Catching Throwable keeps a failing task from propagating out of run. The failure
                // is passed at ERROR level, with its message, to the logger from getLogger().
                try {
                    serialize.run();
                } catch (Throwable throwable) {
                    cacheStore.a.getLogger().b(SentryLevel.ERROR, "Serialization task failed", throwable);
                }
                break;
        }
    }
}
