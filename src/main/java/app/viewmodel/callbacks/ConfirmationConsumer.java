/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so each accepted value goes to the wrapped
 * function after a cast to the type its kind names. Kinds 3, 5, 6 and any unlisted value use
 * ActionDispatcher, kinds 2 and 4 use BoundLambdaFunction, kind 0 uses CombinedFunction, and kind
 * 1 uses no cast.
 */
package app.viewmodel.callbacks;

import app.callbacks8.ActionDispatcher;
import app.functions3.CombinedFunction;
import app.functions9.BoundLambdaFunction;

import com.quavenor.instrument.confirmation.binary.BinaryConfirmationViewModel;
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel;

import kotlin.jvm.functions.Function1;

/** ConfirmationConsumer - passes each value to the wrapped function, cast by kind. */
public final class ConfirmationConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 function;
    public ConfirmationConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }
    @Override
    public final void accept(Object arg) {
        // A function whose class does not match its kind makes accept throw ClassCastException.
        switch (kind) {
            case 0: ((CombinedFunction) function).invoke(arg); break;
            case 1: function.invoke(arg); break;
            case 2: ((BoundLambdaFunction) function).invoke(arg); break;
            case 3: ((ActionDispatcher) function).invoke(arg); break;
            case 4: ((BoundLambdaFunction) function).invoke(arg); break;
            // Kinds 5 and 6 read the view model's companion before dispatching, but otherwise act
            // like kind 3.
            case 5: {
                BinaryConfirmationViewModel.Companion companion = BinaryConfirmationViewModel.Companion;
                ((ActionDispatcher) function).invoke(arg); break;
            }
            case 6: {
                DigitalConfirmationViewModel.Companion companion = DigitalConfirmationViewModel.Companion;
                ((ActionDispatcher) function).invoke(arg); break;
            }
            default: ((ActionDispatcher) function).invoke(arg); break;
        }
    }
}
