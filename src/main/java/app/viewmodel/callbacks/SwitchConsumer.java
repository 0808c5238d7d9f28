/*
 * Adapts a Kotlin Function1 to an RxJava Consumer by passing each event to the wrapped function
 * after a cast to the type its kind names: 0 uses CallbackFunction, 1 SelectorFunction, 2
 * MappingFunction2, 3 DispatchFunction1, 4 no cast, and any other value ActionFunction.
 */
package app.viewmodel.callbacks;

import app.callbacks2.ActionFunction;
import app.callbacks2.DispatchFunction1;
import app.callbacks4.MappingFunction2;
import app.functions3.SelectorFunction;

import com.quavenor.chat.viewmodel.LastMessagesViewModel;

import kotlin.jvm.functions.Function1;

/** SwitchConsumer - passes each event to the wrapped function, cast by kind. */
public final class SwitchConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 function;
    public SwitchConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }
    @Override
    public final void accept(Object event) {
        // A function of the wrong class for its kind makes accept throw ClassCastException.
        switch (kind) {
            case 0: ((CallbackFunction) function).invoke(event); break;
            case 1: {
                LastMessagesViewModel.Companion companion = LastMessagesViewModel.Companion;
                ((SelectorFunction) function).invoke(event); break;
            }
            case 2: ((MappingFunction2) function).invoke(event); break;
            case 3: ((DispatchFunction1) function).invoke(event); break;
            case 4: function.invoke(event); break;
            default: ((ActionFunction) function).invoke(event); break;
        }
    }
}
