/*
 * Adapts a stored Function1 to an RxJava Consumer. accept casts the target by the kind code fixed
 * in the constructor and invokes it with each emitted value. Kind 0 expects an InstrumentMapper,
 * kinds 2 and 3 a LambdaDispatcher, and kind 1 together with every other value a
 * ViewModelActionHandler.
 */
package app.callbacks4;

import app.quavenor.functions.ViewModelActionHandler;

import app.lambdas2.LambdaDispatcher;

import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel;

import kotlin.jvm.functions.Function1;

public final class FxConfirmationConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 target;

    public FxConfirmationConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((InstrumentMapper) this.target).invoke(obj);
                return;
            case 1:
                ((ViewModelActionHandler) this.target).invoke(obj);
                return;
            case 2:
                ((LambdaDispatcher) this.target).invoke(obj);
                return;
            case 3:
                ((LambdaDispatcher) this.target).invoke(obj);
                return;
            default:
                // The static Companion read initializes FxConfirmationViewModel before the handler
                // is invoked.
                FxConfirmationViewModel.Companion companion = FxConfirmationViewModel.Companion;
                ViewModelActionHandler viewModelActionHandler = (ViewModelActionHandler) this.target;
                viewModelActionHandler.invoke(obj);
                return;
        }
    }
}
