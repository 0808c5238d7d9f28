/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer that casts the function to the
 * handler type chosen by kind on each emitted value and calls invoke. Kinds 0, 4, 9 and the
 * default share one state-update type. Kinds 1, 3, 6, 7 and 8 share a view-model callback type.
 * Kinds 2 and 5 each need their own type. The kind is read on every call but never changes after
 * construction, so an instance always follows one branch.
 */
package app.callbacks5;

import com.quavenor.zenmerio.ZenmeRioAction;
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel;
import com.quavenor.menu.funds.FundsViewModel;

import kotlin.jvm.functions.Function1;

import app.callbacks3.ActionLambda;
import app.functions8.ViewModelCallbacks;
import handlers.StateUpdateHandler;

public final class RoutedConsumerC implements io.reactivex.functions.Consumer {
    // Selects which handler type the target is invoked as
    public final int kind;
    public final Function1 target;

    public RoutedConsumerC(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds above 9 or below 0 land in default and are handled as state updates, like kind 0.
        // A wrong target type shows up as ClassCastException on the first value, not at
        // construction.
        switch (kind) {
            case 0:
                ((StateUpdateHandler) this.target).invoke(obj);
                break;
            case 1:
                ((ViewModelCallbacks) this.target).invoke(obj);
                break;
            // Kind 2 expects an ActionLambda and kind 5 a ZenmeRioAction.
            case 2:
                ((ActionLambda) this.target).invoke(obj);
                break;
            case 3:
                ((ViewModelCallbacks) this.target).invoke(obj);
                break;
            case 4:
                FundsViewModel.Companion companion = FundsViewModel.companion;
                ((StateUpdateHandler) this.target).invoke(obj);
                break;
            case 5:
                ((ZenmeRioAction) this.target).invoke(obj);
                break;
            case 6:
                ((ViewModelCallbacks) this.target).invoke(obj);
                break;
            case 7:
                ((ViewModelCallbacks) this.target).invoke(obj);
                break;
            case 8:
                ((ViewModelCallbacks) this.target).invoke(obj);
                break;
            case 9:
                ((StateUpdateHandler) this.target).invoke(obj);
                break;
            default:
                ForexConfirmationViewModel.Companion companion2 = ForexConfirmationViewModel.Companion;
                ((StateUpdateHandler) this.target).invoke(obj);
                break;
        }
    }

}
