/*
 * Forwards each value the Consumer2 receives to a stored Function1 callback, casting it first by
 * an integer kind. Kinds 0 to 2 expect a ResultDispatchFunction, while kind 3 and any other value
 * expect a ScreenActionFunction. Kind and callback are final, so one instance routes every value
 * the same way.
 */
package app.callbacks4;

import reactive.Consumer2;
import app.cards.verify.ScreenActionFunction;

import com.quavenor.chat.viewmodel.ChatViewModel;

import kotlin.jvm.functions.Function1;

public final class ChatCallbackConsumer implements Consumer2 {
    public final int kind;
    public final Function1 callback;

    public ChatCallbackConsumer(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.callback;
        switch (this.kind) {
            case 0:
                ((ResultDispatchFunction) function1).invoke(obj);
                return;
            case 1:
                ChatViewModel.Companion companion = ChatViewModel.Companion;
                ((ResultDispatchFunction) function1).invoke(obj);
                return;
            case 2:
                ((ResultDispatchFunction) function1).invoke(obj);
                return;
            case 3:
                ((ScreenActionFunction) function1).invoke(obj);
                return;
            // Kinds 4 and above, and negative kinds, share the ScreenActionFunction cast with kind
            // 3.
            default:
                ((ScreenActionFunction) function1).invoke(obj);
                return;
        }
    }
}
