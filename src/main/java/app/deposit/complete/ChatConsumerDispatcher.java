/*
 * RxJava Consumer that hands each accepted value to a stored Function1, picking by integer kind
 * which function class it is cast to before invoke. Kinds 0 and 2 use an ActionLambda, kind 1 a
 * MappingLambda, and kinds 3 and 4 an ActionDispatcher. Any result of invoke is discarded.
 */
package app.deposit.complete;

import app.callbacks3.ActionLambda;
import app.dispatch.ViewFlowFunction;
import app.trading.option.ActionDispatcher;
import app.ui.callbacks2.MappingLambda;

import com.quavenor.chat.viewmodel.RoomViewModel;

import kotlin.jvm.functions.Function1;

public final class ChatConsumerDispatcher implements io.reactivex.functions.Consumer {
    // Selects which kind of function the accepted value is handed to
    public final int kind;
    public final Function1 function;

    public ChatConsumerDispatcher(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 function1 = this.function;
        switch (kind) {
            case 0:
                ((ActionLambda) function1).invoke(obj);
                return;
            case 1:
                ((MappingLambda) function1).invoke(obj);
                return;
            case 2:
                ((ActionLambda) function1).invoke(obj);
                return;
            case 3:
                RoomViewModel.Companion companion = RoomViewModel.Companion;
                ((ActionDispatcher) function1).invoke(obj);
                return;
            case 4:
                ((ActionDispatcher) function1).invoke(obj);
                return;
            // Every kind other than 0 to 4 treats the function as a ViewFlowFunction; a different
            // runtime class throws ClassCastException.
            default:
                ((ViewFlowFunction) function1).invoke(obj);
                return;
        }
    }
}
