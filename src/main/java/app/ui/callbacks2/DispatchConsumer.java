/*
 * Routes each RxJava item to a Kotlin function whose concrete class is picked by the int kind
 * given at construction, ignoring the return value.
 */
package app.ui.callbacks2;

import app.callbacks4.SwitchedAction;
import app.functions.UiActionFunction;
import app.mapping2.TaggedFunction;
import com.quavenor.chat.viewmodel.RoomViewModel;
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel;
import ui.dispatch.DispatchingActionFunction;

import kotlin.jvm.functions.Function1;

public final class DispatchConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 function;

    /**
     * Arguments come as (function, kind). A kind that does not match the function's class fails
     * only on the first accept.
     */
    public DispatchConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 needs a UiActionFunction, kinds 1 and 2 a DispatchingActionFunction, and kind 6 a
        // TaggedFunction. Kinds 3, 4, 5 and 7, and any other value, need a SwitchedAction.
        switch (kind) {
            case 0:
                ((UiActionFunction) this.function).invoke(obj);
                return;
            case 1:
                ((DispatchingActionFunction) this.function).invoke(obj);
                return;
            case 2:
                RoomViewModel.Companion companion = RoomViewModel.Companion;
                ((DispatchingActionFunction) this.function).invoke(obj);
                return;
            case 3:
                ((SwitchedAction) this.function).invoke(obj);
                return;
            case 4:
                ((SwitchedAction) this.function).invoke(obj);
                return;
            case 5:
                ((SwitchedAction) this.function).invoke(obj);
                return;
            case 6:
                ForexConfirmationViewModel.Companion companion2 = ForexConfirmationViewModel.Companion;
                ((TaggedFunction) this.function).invoke(obj);
                return;
            case 7:
                ((SwitchedAction) this.function).invoke(obj);
                return;
            default:
                ((SwitchedAction) this.function).invoke(obj);
        }
    }
}
