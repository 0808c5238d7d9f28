/*
 * Turns one Function1 into a Consumer2 that forwards each value to it. The target is cast,
 * according to the selector, to UpdateCallback, ActionDispatcher, SwitchFunction,
 * CaseDispatchFunction or IndexedFunction. The selector and target are final, so a given instance
 * takes the same branch on every accept. A few cases first read a static field of a view model,
 * which can set off that class's static initialization before the target runs.
 */
package app.callbacks5;

import functions.Consumer2;

import app.callbacks2.CaseDispatchFunction;
import app.callbacks4.IndexedFunction;
import app.deposit.billing.SwitchFunction;
import app.mapping.ActionDispatcher;
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel;
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel;
import com.quavenor.welcome.register.email.EmailRegistrationViewModel;
import reflection.DelegatedProperty;

import kotlin.jvm.functions.Function1;

public final class IndexedRegistrationConsumer implements Consumer2 {
    public final int selector;
    public final Function1 target;

    public IndexedRegistrationConsumer(Function1 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.target;
        // CaseDispatchFunction covers 4, 6, 7 and 8. UpdateCallback covers 0, 1 and every selector
        // outside 0 to 8. Selectors 2, 3 and 5 each map to one type of their own. A target whose
        // runtime type does not match its selector's cast throws ClassCastException on the first
        // accept.
        switch (this.selector) {
            case 0:
                ((UpdateCallback) function).invoke(value);
                return;
            case 1:
                ((UpdateCallback) function).invoke(value);
                return;
            case 2:
                DelegatedProperty<Object>[] properties = EmailRegistrationViewModel.delegatedProperties;
                ((ActionDispatcher) function).invoke(value);
                return;
            case 3:
                ((SwitchFunction) function).invoke(value);
                return;
            case 4:
                ((CaseDispatchFunction) function).invoke(value);
                return;
            case 5:
                ((IndexedFunction) function).invoke(value);
                return;
            case 6:
                ((CaseDispatchFunction) function).invoke(value);
                return;
            case 7:
                ((CaseDispatchFunction) function).invoke(value);
                return;
            case 8:
                DigitalConfirmationViewModel.Companion digitalCompanion = DigitalConfirmationViewModel.Companion;
                ((CaseDispatchFunction) function).invoke(value);
                return;
            default:
                FxConfirmationViewModel.Companion fxCompanion = FxConfirmationViewModel.Companion;
                ((UpdateCallback) function).invoke(value);
                return;
        }
    }
}
