/*
 * Lets an RxJava stream drive a Kotlin function: accept casts the stored Function1 to the type
 * matching kind and passes the item through.
 */
package app.ui.callbacks2;

import app.callbacks4.MultiHandlerFunction;
import app.functions.ResultMapper;
import app.asset.display.ActionHandler;
import app.functions9.SwitchFunction12;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0, 6 and 7 use SwitchFunction12, kind 1 MultiHandlerFunction and kind 5
        // ActionHandler. Kinds 2, 3 and 4, and every unmatched value, use ResultMapper. The wrong
        // class for a kind throws ClassCastException.
        switch (kind) {
            case 0:
                ((SwitchFunction12) this.function).invoke(obj);
                return;
            case 1:
                ((MultiHandlerFunction) this.function).invoke(obj);
                return;
            case 2:
                ((ResultMapper) this.function).invoke(obj);
                return;
            case 3:
                ((ResultMapper) this.function).invoke(obj);
                return;
            case 4:
                ((ResultMapper) this.function).invoke(obj);
                return;
            case 5:
                ((ActionHandler) this.function).invoke(obj);
                return;
            case 6:
                ((SwitchFunction12) this.function).invoke(obj);
                return;
            case 7:
                ((SwitchFunction12) this.function).invoke(obj);
                return;
            default:
                ((ResultMapper) this.function).invoke(obj);
        }
    }
}
