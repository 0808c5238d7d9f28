/*
 * Passes each value given to accept on to a stored Function1. The target is cast to ConfigAdapter
 * for selectors 0 to 6 and to ActionHandler for 7, 8 and any other value. No result is returned
 * and nothing changes between calls.
 */
package app.callbacks5;

import functions.Consumer2;

import app.dispatch3.ActionHandler;
import com.quavenor.dialog.confirmsell.ConfirmSellViewModel;

import kotlin.jvm.functions.Function1;

public final class IndexedSellConsumer implements Consumer2 {
    public final int selector;
    public final Function1 target;

    public IndexedSellConsumer(Function1 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.target;
        // The cast in the chosen branch throws ClassCastException if the target's type does not
        // match the selector. Negative selectors land in default with the ActionHandler cast.
        switch (this.selector) {
            case 0:
                ((ConfigAdapter) function).invoke(value);
                return;
            case 1:
                ((ConfigAdapter) function).invoke(value);
                return;
            case 2:
                ((ConfigAdapter) function).invoke(value);
                return;
            case 3:
                // Reading ConfirmSellViewModel's Companion field may trigger that class's static
                // initialization; the ConfigAdapter call is otherwise the same as in the
                // neighbouring cases.
                ConfirmSellViewModel.Companion companion = ConfirmSellViewModel.Companion;
                ((ConfigAdapter) function).invoke(value);
                return;
            case 4:
                ((ConfigAdapter) function).invoke(value);
                return;
            case 5:
                ((ConfigAdapter) function).invoke(value);
                return;
            case 6:
                ((ConfigAdapter) function).invoke(value);
                return;
            case 7:
                ((ActionHandler) function).invoke(value);
                return;
            case 8:
                ((ActionHandler) function).invoke(value);
                return;
            default:
                ((ActionHandler) function).invoke(value);
                return;
        }
    }
}
