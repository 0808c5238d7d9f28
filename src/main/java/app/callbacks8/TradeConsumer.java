/*
 * Adapts a Function1 to an RxJava Consumer. Each emitted item is passed to the function after
 * casting it to a class chosen by kind, and the value invoke returns is discarded.
 */
package app.callbacks8;

import app.actions.InstrumentsMapper;
import app.keyboard.ResultFunction;
import app.portfolio.margin2.MarginPositionsFunction;

import kotlin.jvm.functions.Function1;

public final class TradeConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 function;

    public TradeConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 1 and 2, and any unmatched value, cast to ResultFunction. Kinds 0, 3 and 4 need
        // KeyboardUtils, MarginPositionsFunction and InstrumentsMapper respectively, or a
        // ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                ((KeyboardUtils) this.function).invoke(obj);
                return;
            case 1:
                ((ResultFunction) this.function).invoke(obj);
                return;
            case 2:
                ((ResultFunction) this.function).invoke(obj);
                return;
            case 3:
                ((MarginPositionsFunction) this.function).invoke(obj);
                return;
            case 4:
                ((InstrumentsMapper) this.function).invoke(obj);
                return;
            default:
                ((ResultFunction) this.function).invoke(obj);
                return;
        }
    }
}
