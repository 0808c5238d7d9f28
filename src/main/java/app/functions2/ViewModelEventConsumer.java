/*
 * Wraps a Kotlin Function1 so it can act as a Consumer2, calling it once with each accepted value.
 * caseIndex decides which function type the wrapped object is cast to. Indices 0, 6, 7 and any
 * value above 8 expect ConditionalMapper. Indices 1, 2, 3, 5 and 8 expect PromoUpdateAction, and 4
 * expects DepositAlertsActionFunction. A wrapped object of the wrong type for its index fails with
 * ClassCastException on the first value.
 */
package app.functions2;

import app.actions2.PromoUpdateAction;
import app.ui.callbacks2.DepositAlertsActionFunction;

import reactive.Consumer2;

import com.quavenor.chat.viewmodel.SupportRoomViewModel;

import kotlin.jvm.functions.Function1;

public final class ViewModelEventConsumer implements Consumer2 {
    public final Function1 consumer;
    /**
     * Set once in the constructor, and it must match the runtime type of consumer for the cast in
     * accept to succeed.
     */
    public final int caseIndex;

    public ViewModelEventConsumer(Function1 consumer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object value) {
        Function1 consumer = this.consumer;
        switch (caseIndex) {
            case 0:
                ((ConditionalMapper) consumer).invoke(value);
                return;
            case 1:
                ((PromoUpdateAction) consumer).invoke(value);
                return;
            case 2:
                SupportRoomViewModel.Companion companion = SupportRoomViewModel.Companion;
                ((PromoUpdateAction) consumer).invoke(value);
                return;
            case 3:
                ((PromoUpdateAction) consumer).invoke(value);
                return;
            case 4:
                ((DepositAlertsActionFunction) consumer).invoke(value);
                return;
            case 5:
                ((PromoUpdateAction) consumer).invoke(value);
                return;
            case 6:
                ((ConditionalMapper) consumer).invoke(value);
                return;
            case 7:
                ((ConditionalMapper) consumer).invoke(value);
                return;
            case 8:
                ((PromoUpdateAction) consumer).invoke(value);
                return;
            default:
                ((ConditionalMapper) consumer).invoke(value);
        }
    }
}
