/*
 * Wraps a Kotlin Function1 as a Consumer2 and passes every accepted value straight to it, with
 * caseIndex deciding only which function type the wrapped object is cast to. Index 0 expects
 * ActionDispatcher and index 5 expects ActionCallback. Indices 1 to 4, 6, 7 and any other value
 * expect RxDispatchCallbackTwo. The constructor stores the function without checking it, so a
 * wrong pairing shows up only as a ClassCastException in accept.
 */
package app.functions2;

import app.callbacks5.RxDispatchCallbackTwo;
import app.functions4.ActionCallback;

import reactive.Consumer2;

import com.quavenor.fragment.orderexecuted.PendingOrderExecutedViewModel;

import kotlin.jvm.functions.Function1;

public final class ViewModelCallbackConsumer implements Consumer2 {
    public final Function1 consumer;
    /**
     * Fixed for the wrapper's lifetime; it selects a cast only, and every branch ends in the same
     * single invoke call.
     */
    public final int caseIndex;
    public ViewModelCallbackConsumer(Function1 consumer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object value) {
        Function1 consumer = this.consumer;
        switch (caseIndex) {
            case 0:
                ((ActionDispatcher) consumer).invoke(value);
                return;
            case 1:
                ((RxDispatchCallbackTwo) consumer).invoke(value);
                return;
            case 2:
                ((RxDispatchCallbackTwo) consumer).invoke(value);
                return;
            case 3:
                ((RxDispatchCallbackTwo) consumer).invoke(value);
                return;
            case 4:
                ((RxDispatchCallbackTwo) consumer).invoke(value);
                return;
            case 5:
                ((ActionCallback) consumer).invoke(value);
                return;
            case 6:
                ((RxDispatchCallbackTwo) consumer).invoke(value);
                return;
            case 7:
                PendingOrderExecutedViewModel.Companion companion = PendingOrderExecutedViewModel.Companion;
                ((RxDispatchCallbackTwo) consumer).invoke(value);
                return;
            default:
                ((RxDispatchCallbackTwo) consumer).invoke(value);
        }
    }
}
