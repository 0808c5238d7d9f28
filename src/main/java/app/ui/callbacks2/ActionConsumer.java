/*
 * Bridges RxJava emissions to Kotlin function objects. accept casts the stored Function1 to the
 * class implied by kind, invokes it with the item and discards the result.
 */
package app.ui.callbacks2;

import app.functions.ParamActionFunction;
import app.callbacks3.StateHandler;
import app.lambda.PromoRouter;

import kotlin.jvm.functions.Function1;

public final class ActionConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 function;

    /**
     * kind must agree with the function's runtime class. A mismatch only shows up as
     * ClassCastException when the first item arrives.
     */
    public ActionConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 1, 2, 4 and 8 expect a PromoRouter and kind 0 a ParamActionFunction. Kinds 3, 5, 6
        // and 7, and every other value, expect a StateHandler.
        switch (kind) {
            case 0:
                ((ParamActionFunction) this.function).invoke(obj);
                return;
            case 1:
                ((PromoRouter) this.function).invoke(obj);
                return;
            case 2:
                ((PromoRouter) this.function).invoke(obj);
                return;
            case 3:
                ((StateHandler) this.function).invoke(obj);
                return;
            case 4:
                ((PromoRouter) this.function).invoke(obj);
                return;
            case 5:
                ((StateHandler) this.function).invoke(obj);
                return;
            case 6:
                ((StateHandler) this.function).invoke(obj);
                return;
            case 7:
                ((StateHandler) this.function).invoke(obj);
                return;
            case 8:
                ((PromoRouter) this.function).invoke(obj);
                return;
            default:
                ((StateHandler) this.function).invoke(obj);
        }
    }
}
