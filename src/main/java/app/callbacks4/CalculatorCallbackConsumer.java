/*
 * Adapts a Function1 callback to Consumer2 by storing it with an integer kind. accept casts the
 * callback to the function class that kind names and passes the received value straight to its
 * invoke, doing no other work on the value. The caller must pair kind and callback class
 * correctly, because a mismatch fails with ClassCastException at accept time, not at construction.
 */
package app.callbacks4;

import app.functions9.MappingFunction;
import app.callbacks3.ContextBoundFunction;
import app.lambdas.GuardedDispatchHandler;
import handlers.EventHandler;
import reactive.Consumer2;

import com.quavenor.instrument.amounttools.CalculatorViewModel;

import kotlin.jvm.functions.Function1;

public final class CalculatorCallbackConsumer implements Consumer2 {
    public final int kind;
    public final Function1 callback;

    public CalculatorCallbackConsumer(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.callback;
        switch (this.kind) {
            case 0:
            case 4:
                ((GuardedDispatchHandler) function1).invoke(obj);
                return;
            case 1:
                ((EventHandler) function1).invoke(obj);
                return;
            case 2:
            case 3:
            case 5:
            case 6:
                ((ContextBoundFunction) function1).invoke(obj);
                return;
            case 7:
                CalculatorViewModel.Companion companion = CalculatorViewModel.Companion;
                ((MappingFunction) function1).invoke(obj);
                return;
            // Kinds 8 and up, or negative kinds, use the same MappingFunction cast as kind 7.
            default:
                ((MappingFunction) function1).invoke(obj);
                return;
        }
    }
}
