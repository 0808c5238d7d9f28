/*
 * Zero-argument Kotlin function whose result depends on the variant. Variant 0 runs the stored
 * toast action and returns Unit. Any other value returns, as a boxed Boolean, whether the stored
 * view has been laid out.
 */
package app.portfolio.callbacks;

import android.view.View;

import com.quavenor.portfolio.hor.toasts.HorToastsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import toastactions.ToastAction;

public final class ViewOrToastsAction implements Function0 {
    public final int variant;
    public final Object target;

    public ViewOrToastsAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                HorToastsFragment.Companion companion = HorToastsFragment.Companion;
                ((ToastAction) this.target).invoke();
                return Unit.INSTANCE;
            default:
                return Boolean.valueOf(((View) this.target).isLaidOut());
        }
    }
}
