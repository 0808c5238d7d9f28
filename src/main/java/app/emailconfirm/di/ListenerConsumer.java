/*
 * RxJava Consumer that forwards each item to a wrapped Function1 cast by variant. Variant 0 uses
 * ViewModelActionHandler, 1 IndexedFunction, 2 RoomEventFunction, 3 and 5 InstrumentNameMapper, 4
 * the plain interface, and any other value CallbackDispatcher.
 */
package app.emailconfirm.di;

import app.callbacks4.IndexedFunction;
import mappers.InstrumentNameMapper;

import app.calendar.CallbackDispatcher;

import app.quavenor.functions.ViewModelActionHandler;

import chat.room.messages.RoomEventFunction;

import com.quavenor.chat.viewmodel.LastMessagesViewModel;

import kotlin.jvm.functions.Function1;

public final class ListenerConsumer implements io.reactivex.functions.Consumer {
    public final int variant;
    public final Function1 function;

    public ListenerConsumer(Function1 function1, int variant) {
        this.variant = variant;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        // A mismatched function class throws ClassCastException only when an item is delivered.
        switch (this.variant) {
            case 0:
                ((ViewModelActionHandler) function1).invoke(obj);
                break;
            case 1:
                ((IndexedFunction) function1).invoke(obj);
                break;
            case 2:
                LastMessagesViewModel.Companion companion = LastMessagesViewModel.companion;
                ((RoomEventFunction) function1).invoke(obj);
                break;
            case 3:
                ((InstrumentNameMapper) function1).invoke(obj);
                break;
            case 4:
                // No cast is made, so any Function1 works for variant 4.
                function1.invoke(obj);
                break;
            case 5:
                ((InstrumentNameMapper) function1).invoke(obj);
                break;
            // Variants 6 and above, and negative values, use CallbackDispatcher.
            default:
                ((CallbackDispatcher) function1).invoke(obj);
                break;
        }
    }
}
