/*
 * RxJava Consumer that passes each item to a wrapped Function1, with the cast chosen by variant.
 * Variant 1 uses ResultActionFunction, 3, 5 and 6 use LambdaDispatcher, and 0, 2, 4, 7 and any
 * other value use MappingFunction3. The result of invoke is discarded.
 */
package app.emailconfirm.di;

import app.functions3.MappingFunction3;
import app.functions3.ResultActionFunction;

import app.functions9.LambdaDispatcher;

import com.quavenor.chat.viewmodel.ChatViewModel;

import kotlin.jvm.functions.Function1;

public final class ChatEventConsumerAlt implements io.reactivex.functions.Consumer {
    public final int variant;
    public final Function1 function;

    public ChatEventConsumerAlt(Function1 function1, int variant) {
        this.variant = variant;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        // A function whose class differs from the cast for its variant throws ClassCastException
        // on delivery, not at construction.
        switch (this.variant) {
            case 0:
                ((MappingFunction3) function1).invoke(obj);
                break;
            case 1:
                ((ResultActionFunction) function1).invoke(obj);
                break;
            case 2:
                ChatViewModel.Companion companion = ChatViewModel.companion;
                ((MappingFunction3) function1).invoke(obj);
                break;
            case 3:
                ((LambdaDispatcher) function1).invoke(obj);
                break;
            case 4:
                ((MappingFunction3) function1).invoke(obj);
                break;
            case 5:
                ((LambdaDispatcher) function1).invoke(obj);
                break;
            case 6:
                ((LambdaDispatcher) function1).invoke(obj);
                break;
            case 7:
                ((MappingFunction3) function1).invoke(obj);
                break;
            // Variants 8 and above, and negative values, use MappingFunction3 here.
            default:
                ((MappingFunction3) function1).invoke(obj);
                break;
        }
    }
}
