/*
 * Turns a Kotlin one-argument function into an RxJava Consumer whose accept casts the function by
 * kind and invokes it with the value. Kinds 0 and 1 each use their own handler type; kinds 2, 3
 * and every other value share the result-mapper type.
 */
package app.callbacks5;

import app.functions8.ResultMapper;
import app.callbacks4.ActionFunction;

import kotlin.jvm.functions.Function1;

public final class RoutedConsumerE implements io.reactivex.functions.Consumer {
    // Selects which handler type the target is invoked as
    public final int kind;
    public final Function1 target;

    public RoutedConsumerE(Function1 function1, int kind) {
        this.kind = kind;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        // A kind such as 7 or -1 takes the default branch and behaves exactly like kind 2.
        switch (kind) {
            case 0:
                ((ChangeActionHandler) this.target).invoke(obj);
                break;
            case 1:
                ((ActionFunction) this.target).invoke(obj);
                break;
            case 2:
                ((ResultMapper) this.target).invoke(obj);
                break;
            case 3:
                ((ResultMapper) this.target).invoke(obj);
                break;
            default:
                ((ResultMapper) this.target).invoke(obj);
                break;
        }
    }

}
