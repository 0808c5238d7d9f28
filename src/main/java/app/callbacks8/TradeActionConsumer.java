/*
 * Adapts a Kotlin Function1 to an RxJava Consumer. The concrete function type it casts to is
 * chosen by an int kind fixed at construction.
 */
package app.callbacks8;

import app.callbacks.SwitchFunction;
import app.callbacks4.IndexedMapper;
import app.keyboard.ActionFunction2;

import kotlin.jvm.functions.Function1;

public final class TradeActionConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 function;

    /**
     * Arguments come as (function, kind). The kind must match the function's runtime class, or
     * accept throws ClassCastException.
     */
    public TradeActionConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 1 and 2 behave the same. Any kind above 2 or below 0 is treated as a
        // SwitchFunction.
        switch (this.kind) {
            case 0:
                ((IndexedMapper) this.function).invoke(obj);
                return;
            case 1:
                ((ActionFunction2) this.function).invoke(obj);
                return;
            case 2:
                ((ActionFunction2) this.function).invoke(obj);
                return;
            default:
                ((SwitchFunction) this.function).invoke(obj);
                return;
        }
    }
}
