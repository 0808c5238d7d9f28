/*
 * Wraps a Kotlin Function1 as a Consumer2 for use on a reactive stream, forwarding each value
 * unchanged to the wrapped function. caseIndex fixes the type the function is cast to. Indices 0
 * and 3 expect SwitchFunction, 1 expects PrivacyFunction and 4 expects ActionFunction. Indices 2,
 * 5, 6 and every value above 6 expect RxDispatchCallbackOne. The pairing is checked only by the
 * cast, so a mismatch throws ClassCastException when the first value arrives.
 */
package app.functions2;

import app.callbacks4.ActionFunction;
import app.callbacks5.RxDispatchCallbackOne;

import privacy.PrivacyFunction;
import reactive.Consumer2;

import com.quavenor.fragment.orderexecuted.PendingOrderExecutedViewModel;
import com.quavenor.notifications.privacy.PrivacyViewModel;
import com.quavenor.vellarex.data.VellaRexViewModel;

import kotlin.jvm.functions.Function1;

public final class ViewModelConsumer implements Consumer2 {
    public final Function1 consumer;
    /**
     * Any index outside 0 to 6 takes the default branch, so an unexpected number still calls the
     * wrapped function as an RxDispatchCallbackOne.
     */
    public final int caseIndex;

    public ViewModelConsumer(Function1 consumer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object value) {
        Function1 consumer = this.consumer;
        switch (caseIndex) {
            case 0:
                ((SwitchFunction) consumer).invoke(value);
                return;
            case 1:
                PrivacyViewModel.Companion companion = PrivacyViewModel.Companion;
                ((PrivacyFunction) consumer).invoke(value);
                return;
            case 2:
                ((RxDispatchCallbackOne) consumer).invoke(value);
                return;
            case 3:
                VellaRexViewModel.Companion companion2 = VellaRexViewModel.Companion;
                ((SwitchFunction) consumer).invoke(value);
                return;
            case 4:
                ((ActionFunction) consumer).invoke(value);
                return;
            case 5:
                PendingOrderExecutedViewModel.Companion companion3 = PendingOrderExecutedViewModel.Companion;
                ((RxDispatchCallbackOne) consumer).invoke(value);
                return;
            case 6:
                ((RxDispatchCallbackOne) consumer).invoke(value);
                return;
            default:
                ((RxDispatchCallbackOne) consumer).invoke(value);
        }
    }
}
