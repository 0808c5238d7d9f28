/*
 * Wraps one Function1 callback as a Consumer2. An integer kind, fixed at construction, picks the
 * function class the callback is cast to before each received value goes to its invoke. Because
 * kind and callback are final, every accept on one instance takes the same switch branch. A
 * callback whose class does not match its kind throws ClassCastException on the first accept.
 */
package app.callbacks4;

import app.functions3.LambdaAdapter;
import app.callbacks3.DispatchFunction1Bound;
import app.callbacks2.FunctionDispatcher;
import reactive.Consumer2;

import com.quavenor.instrument.amounttools.CalculatorViewModel;

import kotlin.jvm.functions.Function1;

public final class AssetCallbackConsumer implements Consumer2 {
    public final int kind;
    public final Function1 callback;

    public AssetCallbackConsumer(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.callback;
        switch (this.kind) {
            case 0:
                ((DispatchFunction1Bound) function1).invoke(obj);
                return;
            case 1:
            case 4:
                ((FunctionDispatcher) function1).invoke(obj);
                return;
            case 2:
            case 3:
            case 5:
                ((LambdaAdapter) function1).invoke(obj);
                return;
            case 6:
                CalculatorViewModel.Companion companion = CalculatorViewModel.Companion;
                ((LambdaAdapter) function1).invoke(obj);
                return;
            case 7:
                ((DispatchFunction) function1).invoke(obj);
                return;
            // Any kind above 7 or below 0 lands here and is treated like kinds 2, 3, 5 and 6.
            default:
                ((LambdaAdapter) function1).invoke(obj);
                return;
        }
    }
}
