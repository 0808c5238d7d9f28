/*
 * Adapts a Kotlin one-argument function to a Consumer2 by casting the stored callback to the type
 * its kind names and passing the accepted value on. Kinds 0 and 3 expect an ObservableHandler,
 * kind 2 a DispatchingLambda, and kind 1 or any other value a DispatchFunction. A callback of
 * another type fails with ClassCastException on accept.
 */
package chat.room.messages;

import app.functions3.DispatchFunction;
import app.navigation.kyc.DispatchingLambda;
import app.pricing.calc.ObservableHandler;

import com.quavenor.chat.viewmodel.ChatViewModel;

import functions.Consumer2;

import kotlin.jvm.functions.Function1;

public final class ChatConsumer implements Consumer2 {
    public final int kind;
    public final Function1 callback;

    public ChatConsumer(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        Function1 fn = callback;
        // The callback's return value is dropped because accept returns nothing.
        switch (kind) {
            case 0: {
                ChatViewModel.Companion companion = ChatViewModel.Companion;
                ((ObservableHandler) fn).invoke(obj);
                return;
            }
            case 1: {
                ((DispatchFunction) fn).invoke(obj);
                return;
            }
            case 2: {
                ((DispatchingLambda) fn).invoke(obj);
                return;
            }
            case 3: {
                ((ObservableHandler) fn).invoke(obj);
                return;
            }
            default: {
                ((DispatchFunction) fn).invoke(obj);
            }
        }
    }
}
