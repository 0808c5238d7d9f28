/*
 * Adapts a stored Function1 to an RxJava Consumer. accept casts the target by the kind code fixed
 * in the constructor and invokes it with each emitted value. Kinds 0, 2, 8 and any unlisted value
 * expect an ActionHandlerFunction, 1, 4 and 6 an ActionHandler, 3 a StateUpdateFunction and 5 a
 * ConfirmationFunction. Kind 7 performs no cast, so it accepts any Function1.
 */
package app.callbacks4;

import app.callbacks2.StateUpdateFunction;

import app.callbacks6.ActionHandler;

import app.functions3.ConfirmationFunction;

import com.quavenor.chat.viewmodel.RoomViewModel;
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel;
import com.quavenor.signals.SignalsViewModel;
import com.quavenor.welcome.register.email.EmailRegistrationViewModel;

import kotlin.jvm.functions.Function1;

public final class MultiScreenConsumer implements io.reactivex.functions.Consumer {
    /**
     * Values other than 0 to 8 take the default branch, which casts to ActionHandlerFunction.
     */
    public final int kind;
    public final Function1 target;

    public MultiScreenConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((ActionHandlerFunction) this.target).invoke(obj);
                return;
            case 1:
                // Reading this static field forces EmailRegistrationViewModel to initialize before
                // the handler runs; the Companion reads in other branches do the same for their
                // classes.
                reflection.DelegatedProperty<Object>[] kPropertyArr = EmailRegistrationViewModel.delegatedProperties;
                ActionHandler actionHandler = (ActionHandler) this.target;
                actionHandler.invoke(obj);
                return;
            case 2:
                ((ActionHandlerFunction) this.target).invoke(obj);
                return;
            case 3:
                ((StateUpdateFunction) this.target).invoke(obj);
                return;
            case 4:
                RoomViewModel.Companion companion = RoomViewModel.Companion;
                ActionHandler actionHandler2 = (ActionHandler) this.target;
                actionHandler2.invoke(obj);
                return;
            case 5:
                ((ConfirmationFunction) this.target).invoke(obj);
                return;
            case 6:
                ((ActionHandler) this.target).invoke(obj);
                return;
            case 7:
                // Without a cast, this branch cannot throw ClassCastException whatever target was
                // supplied.
                this.target.invoke(obj);
                return;
            case 8:
                SignalsViewModel.Companion companion3 = SignalsViewModel.Companion;
                ActionHandlerFunction actionHandlerFunction = (ActionHandlerFunction) this.target;
                actionHandlerFunction.invoke(obj);
                return;
            default:
                FxConfirmationViewModel.Companion companion4 = FxConfirmationViewModel.Companion;
                ((ActionHandlerFunction) this.target).invoke(obj);
                return;
        }
    }
}
