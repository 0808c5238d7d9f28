/*
 * Forwards each value accepted by this Consumer2 to a single Function1 callback, first casting the
 * callback to the class picked by an integer kind given at construction. ViewModelAction serves
 * kinds 1, 4, 5, 6, 12 and 13, EventFunction kinds 7, 10 and 11, and ManagerCallback kinds 0 and
 * 2. Kinds 3, 8 and 9 each have their own class, and any other kind expects a MultiCaseFunction.
 */
package app.callbacks4;

import functions.EventFunction;
import app.ui.callbacks2.MultiCaseFunction;
import reactive.Consumer2;
import app.actions2.MixedActionFunction;
import app.actions2.ViewModelAction;

import com.quavenor.core.paging.PagingCallback;
import com.quavenor.deposit_bonus.domain.AldaFenCallback;
import com.quavenor.earningscalendar.EarningsCalendarViewModel;
import com.quavenor.fragment.orderexecuted.PendingOrderExecutedViewModel;
import com.quavenor.security.changepass.ChangePassViewModel;

import kotlin.jvm.functions.Function1;

public final class ViewModelEventConsumer implements Consumer2 {
    public final int kind;
    public final Function1 callback;

    /**
     * The callback is not checked against its kind until the first accept, where a class mismatch
     * throws ClassCastException. A null callback passes the cast and fails with
     * NullPointerException at invoke.
     */
    public ViewModelEventConsumer(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.callback;
        switch (this.kind) {
            case 0:
                ((ManagerCallback) function1).invoke(obj);
                return;
            case 1:
                ((ViewModelAction) function1).invoke(obj);
                return;
            case 2:
                EarningsCalendarViewModel.Companion companion = EarningsCalendarViewModel.Companion;
                ((ManagerCallback) function1).invoke(obj);
                return;
            case 3:
                ((AldaFenCallback) function1).invoke(obj);
                return;
            case 4:
                ((ViewModelAction) function1).invoke(obj);
                return;
            case 5:
                ((ViewModelAction) function1).invoke(obj);
                return;
            case 6:
                ChangePassViewModel.Companion companion2 = ChangePassViewModel.Companion;
                ((ViewModelAction) function1).invoke(obj);
                return;
            case 7:
                ((EventFunction) function1).invoke(obj);
                return;
            case 8:
                ((PagingCallback) function1).invoke(obj);
                return;
            case 9:
                ((MixedActionFunction) function1).invoke(obj);
                return;
            case 10:
                ((EventFunction) function1).invoke(obj);
                return;
            case 11:
                ((EventFunction) function1).invoke(obj);
                return;
            case 12:
                ((ViewModelAction) function1).invoke(obj);
                return;
            case 13:
                PendingOrderExecutedViewModel.Companion companion3 = PendingOrderExecutedViewModel.Companion;
                ((ViewModelAction) function1).invoke(obj);
                return;
            // Kinds 14 and above, and negative kinds, land here and need a MultiCaseFunction
            // callback.
            default:
                ((MultiCaseFunction) function1).invoke(obj);
                return;
        }
    }
}
