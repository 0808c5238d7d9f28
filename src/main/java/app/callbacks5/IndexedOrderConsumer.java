/*
 * Adapts an arbitrary target object to Consumer2, with the selector chosen at construction
 * deciding how accept treats it. Most selectors cast the target to CancelCallback or
 * MultiCaseFunction and forward the value. Selector 4 instead treats the target as an
 * OrderScheduleFragment and the value as an Order, and only tells the fragment that the order
 * changed.
 */
package app.callbacks5;

import functions.Consumer2;

import app.binding.MultiCaseFunction;
import app.portfolio.schedule.OrderScheduleFragment;
import com.quavenor.instrument.confirmation.binary.BinaryConfirmationViewModel;
import com.quavenor.portfolio.position.Order;
import com.quavenor.welcome.register.email.EmailRegistrationViewModel;
import reflection.DelegatedProperty;

public final class IndexedOrderConsumer implements Consumer2 {
    public final int selector;
    /**
     * Typed as Object rather than Function1 because selector 4 needs a fragment; the other
     * branches cast it to a callable type.
     */
    public final Object target;

    public IndexedOrderConsumer(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Object target = this.target;
        // Selectors 0, 1, 3, 5 and 6 use CancelCallback, while 2 and any value outside 0 to 6 use
        // MultiCaseFunction.
        switch (this.selector) {
            case 0:
                ((CancelCallback) target).invoke(value);
                return;
            case 1:
                ((CancelCallback) target).invoke(value);
                return;
            case 2:
                DelegatedProperty<Object>[] properties = EmailRegistrationViewModel.delegatedProperties;
                ((MultiCaseFunction) target).invoke(value);
                return;
            case 3:
                ((CancelCallback) target).invoke(value);
                return;
            case 4:
                Order order = (Order) value;
                int defaultValue = OrderScheduleFragment.DEFAULT_VALUE;
                OrderScheduleFragment orderScheduleFragment = (OrderScheduleFragment) target;
                // onOrderChanged runs only while the fragment is added. A fragment that is not
                // added drops the update without any error.
                if (orderScheduleFragment.isAdded()) {
                    orderScheduleFragment.onOrderChanged();
                    return;
                }
                return;
            case 5:
                ((CancelCallback) target).invoke(value);
                return;
            case 6:
                ((CancelCallback) target).invoke(value);
                return;
            default:
                BinaryConfirmationViewModel.Companion binaryCompanion = BinaryConfirmationViewModel.Companion;
                ((MultiCaseFunction) target).invoke(value);
                return;
        }
    }
}
