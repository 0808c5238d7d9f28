/*
 * Adapts a Function1 to Consumer2. accept casts the stored target to ViewModelCallbacks or
 * MultiActionFunction, as the selector set at construction dictates, and forwards the value.
 */
package app.callbacks5;

import functions.Consumer2;

import app.callbacks3.ViewModelCallbacks;
import app.functions3.MultiActionFunction;
import com.quavenor.dialog.confirmsell.ConfirmSellViewModel;

import kotlin.jvm.functions.Function1;

public final class IndexedTpslConsumer implements Consumer2 {
    public final int selector;
    public final Function1 target;

    public IndexedTpslConsumer(Function1 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.target;
        // Only selectors 2 and 5 use MultiActionFunction. Selectors 0, 1, 3, 4 and 6, and every
        // value outside 0 to 6, use ViewModelCallbacks, so the target must match or the cast
        // throws ClassCastException.
        switch (this.selector) {
            case 0:
                ((ViewModelCallbacks) function).invoke(value);
                return;
            case 1:
                ((ViewModelCallbacks) function).invoke(value);
                return;
            case 2:
                ((MultiActionFunction) function).invoke(value);
                return;
            case 3:
                ((ViewModelCallbacks) function).invoke(value);
                return;
            case 4:
                // Reading ConfirmSellViewModel's Companion field can run that class's static
                // initializer first; the forwarding itself matches the other ViewModelCallbacks
                // cases.
                ConfirmSellViewModel.Companion companion = ConfirmSellViewModel.Companion;
                ((ViewModelCallbacks) function).invoke(value);
                return;
            case 5:
                ((MultiActionFunction) function).invoke(value);
                return;
            case 6:
                ((ViewModelCallbacks) function).invoke(value);
                return;
            default:
                ((ViewModelCallbacks) function).invoke(value);
                return;
        }
    }
}
