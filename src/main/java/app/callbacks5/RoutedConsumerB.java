/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer, dispatching each value by a fixed
 * kind to the function cast to a concrete handler type. Kinds 0, 1, 2, 3, 5 and every unlisted
 * kind cast to the same observed-action type. Kind 4 casts to a navigation action and kind 6 to a
 * dispatching action function. Whatever the function returns is discarded, since accept returns
 * void.
 */
package app.callbacks5;

import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel;
import com.quavenor.menu.funds.FundsViewModel;

import kotlin.jvm.functions.Function1;

import ui.dispatch.DispatchingActionFunction;
import video.player.NavigationAction;

public final class RoutedConsumerB implements io.reactivex.functions.Consumer {
    // Selects which handler type the target is invoked as
    public final int kind;
    /**
     * Typed as Function1 so every target already has invoke; the casts only narrow it, and a
     * mismatch with kind throws at emission.
     */
    public final Function1 target;

    public RoutedConsumerB(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // The cases are listed out of numeric order, but each kind is matched exactly, so the
        // order has no effect.
        switch (kind) {
            case 3:
                ((ObservedActionHandler) this.target).invoke(obj);
                break;
            case 1:
                ((ObservedActionHandler) this.target).invoke(obj);
                break;
            case 5:
                ((ObservedActionHandler) this.target).invoke(obj);
                break;
            case 4:
                ((NavigationAction) this.target).invoke(obj);
                break;
            case 6:
                ForexConfirmationViewModel.Companion companion = ForexConfirmationViewModel.Companion;
                ((DispatchingActionFunction) this.target).invoke(obj);
                break;
            case 0:
                ((ObservedActionHandler) this.target).invoke(obj);
                break;
            case 2:
                FundsViewModel.Companion companion2 = FundsViewModel.companion;
                ((ObservedActionHandler) this.target).invoke(obj);
                break;
            default:
                ((ObservedActionHandler) this.target).invoke(obj);
                break;
        }
    }

}
