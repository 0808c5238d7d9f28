/*
 * Forwards each accepted value to one Function1 target, first casting target to the type that
 * kind, set once in the constructor, selects. ActionFunction covers kinds 0, 5, 6, 9 and 10.
 * Provider covers 1 and 11. ActionDispatcher covers 2, 3, 7, 8 and the default. ExpirableCallback
 * covers 4. A target of any other class throws ClassCastException at the cast, so kind and target
 * must be paired correctly when the object is built.
 */
package app.callbacks2;

import app.callbacks4.Provider;
import app.dispatch.ActionDispatcher;

import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel;
import com.quavenor.portfolio.hor.PortfolioViewModel;
import com.quavenor.tpsl.TpslViewModel;

import kotlin.jvm.functions.Function1;

public final class PortfolioConsumer implements functions.Consumer2 {

    /**
     * Kinds above 11 or below 0 all reach the default branch, which treats target as an
     * ActionDispatcher.
     */
    public final int kind;
    public final Function1 target;

    public PortfolioConsumer(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        Function1 target = this.target;
        // Only the cast differs between branches. Every branch ends in the same invoke(t) call and
        // returns.
        switch (kind) {
            case 0:
                ((ActionFunction) target).invoke(t);
                return;
            case 1:
                ((Provider) target).invoke(t);
                return;
            case 2:
                ((ActionDispatcher) target).invoke(t);
                return;
            case 3:
                ((ActionDispatcher) target).invoke(t);
                return;
            case 4:
                ((com.quavenor.instrument.expirable.ExpirableCallback) target).invoke(t);
                return;
            case 5:
                ((ActionFunction) target).invoke(t);
                return;
            case 6:
                ((ActionFunction) target).invoke(t);
                return;
            case 7:
                PortfolioViewModel.Companion companion = PortfolioViewModel.Companion;
                ((ActionDispatcher) target).invoke(t);
                return;
            case 8:
                TpslViewModel.Companion companion2 = TpslViewModel.Companion;
                ((ActionDispatcher) target).invoke(t);
                return;
            case 9:
                ((ActionFunction) target).invoke(t);
                return;
            case 10:
                FxConfirmationViewModel.Companion companion3 = FxConfirmationViewModel.Companion;
                ((ActionFunction) target).invoke(t);
                return;
            case 11:
                ((Provider) target).invoke(t);
                return;
            default:
                ((ActionDispatcher) target).invoke(t);
        }
    }
}
