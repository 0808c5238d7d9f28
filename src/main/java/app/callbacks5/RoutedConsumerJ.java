/*
 * Makes a Kotlin one-argument function usable as an RxJava Consumer by casting it per kind and
 * calling invoke with each value. Kinds 0, 1 and anything unlisted go to the mapping-handler type,
 * and kinds 2 and 5 go to a capturing function. Kind 4 goes to a deposit-alerts action, and kind 3
 * calls the plain function.
 */
package app.callbacks5;

import com.quavenor.chat.viewmodel.SearchRoomViewModel;

import app.ui.callbacks2.DepositAlertsActionFunction;
import app.functions8.CapturingFunction1;

import kotlin.jvm.functions.Function1;

public final class RoutedConsumerJ implements io.reactivex.functions.Consumer {
    // Selects which handler type the target is invoked as
    public final int kind;
    public final Function1 target;

    public RoutedConsumerJ(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((MappingHandler) this.target).invoke(obj);
                break;
            case 1:
                SearchRoomViewModel.Companion companion = SearchRoomViewModel.companion;
                ((MappingHandler) this.target).invoke(obj);
                break;
            case 2:
                ((CapturingFunction1) this.target).invoke(obj);
                break;
            case 3:
                // With no cast, kind 3 works with any Function1 the caller supplies.
                this.target.invoke(obj);
                break;
            case 4:
                ((DepositAlertsActionFunction) this.target).invoke(obj);
                break;
            case 5:
                ((CapturingFunction1) this.target).invoke(obj);
                break;
            default:
                ((MappingHandler) this.target).invoke(obj);
                break;
        }
    }

}
