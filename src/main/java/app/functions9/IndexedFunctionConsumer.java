/*
 * Dispatches each accepted value by casting the stored Function1 to the type that kind selects and
 * calling invoke. Kinds 0 to 2 use SwitchFunction1, 3 uses NavigationCallback and 4 uses
 * MultiHandlerFunction. Any other kind, negatives included, uses StateUpdateFunction.
 */
package app.functions9;

import app.callbacks2.StateUpdateFunction;
import app.callbacks4.MultiHandlerFunction;
import app.di.providers.NavigationCallback;

import app.rx.Consumer2;

import kotlin.jvm.functions.Function1;

/**
 * Forwards each value to the wrapped function; {@code kind} tells which function type it is.
 */
public final class IndexedFunctionConsumer implements Consumer2 {

    /**
     * Checked only inside accept. A function of a type other than the one this kind expects throws
     * ClassCastException there, not when the consumer is built.
     */
    public final int kind;

    public final Function1 function;

    public IndexedFunctionConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object o) {
        int k = kind;
        Function1 f = function;

        switch (k) {
            case 0: {
                ((SwitchFunction1) f).invoke(o);
                return;
            }
            case 1: {
                ((SwitchFunction1) f).invoke(o);
                return;
            }
            case 2: {
                ((SwitchFunction1) f).invoke(o);
                return;
            }
            case 3: {
                ((NavigationCallback) f).invoke(o);
                return;
            }
            case 4: {
                ((MultiHandlerFunction) f).invoke(o);
                return;
            }
            default: {
                ((StateUpdateFunction) f).invoke(o);
                return;
            }
        }
    }
}
