/*
 * Forwards each value passed to accept into one stored Function1, cast to SaveCallback,
 * ShowCallback or ResultActionFunction according to the selector given at construction.
 */
package app.callbacks5;

import functions.Consumer2;

import app.functions3.ResultActionFunction;
import kotlin.jvm.functions.Function1;
import callbacks.ShowCallback;

public final class IndexedChartConsumer implements Consumer2 {
    public final int selector;
    public final Function1 target;

    public IndexedChartConsumer(Function1 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.target;
        // Selectors 0, 1, 3 and 4 all take the SaveCallback path, and 2 takes the ShowCallback
        // one. Any other value, negatives included, casts to ResultActionFunction, so a target of
        // the wrong type throws ClassCastException.
        switch (this.selector) {
            case 0:
                ((SaveCallback) function).invoke(value);
                return;
            case 1:
                ((SaveCallback) function).invoke(value);
                return;
            case 2:
                ((ShowCallback) function).invoke(value);
                return;
            case 3:
                ((SaveCallback) function).invoke(value);
                return;
            case 4:
                ((SaveCallback) function).invoke(value);
                return;
            default:
                ((ResultActionFunction) function).invoke(value);
                return;
        }
    }
}
