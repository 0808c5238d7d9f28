/*
 * RxJava Consumer that hands each item to a wrapped Function1 and drops the result. The item is
 * first cast by variant: 0 to UiActionDispatcher, 3 to ActionFunction2, 4 to ChatEventHandler, and
 * 1, 2, 5, 6 and any other value to ViewModelCallbacks.
 */
package app.emailconfirm.di;

import app.functions3.ActionFunction2;

import chathandlers.ChatEventHandler;

import com.quavenor.chat.viewmodel.ChatViewModel;

import app.functions9.UiActionDispatcher;

import kotlin.jvm.functions.Function1;

import viewmodel.ViewModelCallbacks;

public final class ChatEventConsumer implements io.reactivex.functions.Consumer {
    public final int variant;
    public final Function1 function;

    public ChatEventConsumer(Function1 function1, int variant) {
        this.variant = variant;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        // If the function's class does not match the cast for its variant, ClassCastException is
        // thrown when the first item arrives.
        switch (this.variant) {
            case 0:
                ((UiActionDispatcher) function1).invoke(obj);
                break;
            case 1:
                ((ViewModelCallbacks) function1).invoke(obj);
                break;
            case 2:
                ChatViewModel.Companion companion = ChatViewModel.companion;
                ((ViewModelCallbacks) function1).invoke(obj);
                break;
            case 3:
                ((ActionFunction2) function1).invoke(obj);
                break;
            case 4:
                ((ChatEventHandler) function1).invoke(obj);
                break;
            case 5:
                ((ViewModelCallbacks) function1).invoke(obj);
                break;
            case 6:
                ((ViewModelCallbacks) function1).invoke(obj);
                break;
            // Variants 7 and above, and negative values, land here.
            default:
                ((ViewModelCallbacks) function1).invoke(obj);
                break;
        }
    }
}
