/*
 * Bridges a Kotlin one-argument function to an RxJava Consumer, casting it to the handler type
 * chosen by kind before invoking it with each value. Kind 0 uses a switch function and kinds 1
 * through 5 use the promocode state mapper. Every other kind, including 6 and negatives, uses a
 * simple action. Because the branches for 1 to 5 are identical, those kinds behave the same for a
 * given target.
 */
package app.callbacks5;

import com.quavenor.fragment.orderexecuted.PendingOrderExecutedViewModel;

import common.SimpleAction;
import app.navigation2.SwitchFunction;
import app.functions10.PromocodeStateMapper;

import kotlin.jvm.functions.Function1;

public final class RoutedConsumerL implements io.reactivex.functions.Consumer {
    // Selects which handler type the target is invoked as
    public final int kind;
    public final Function1 target;

    public RoutedConsumerL(Function1 function1, int kind) {
        this.kind = kind;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((SwitchFunction) this.target).invoke(obj);
                break;
            case 1:
                ((PromocodeStateMapper) this.target).invoke(obj);
                break;
            case 2:
                ((PromocodeStateMapper) this.target).invoke(obj);
                break;
            case 3:
                ((PromocodeStateMapper) this.target).invoke(obj);
                break;
            case 4:
                ((PromocodeStateMapper) this.target).invoke(obj);
                break;
            case 5:
                PendingOrderExecutedViewModel.Companion companion = PendingOrderExecutedViewModel.companion;
                ((PromocodeStateMapper) this.target).invoke(obj);
                break;
            default:
                ((SimpleAction) this.target).invoke(obj);
                break;
        }
    }

}
