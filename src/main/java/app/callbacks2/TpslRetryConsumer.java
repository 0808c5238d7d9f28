/*
 * Forwards each accepted value to the held Function1, cast to the type kind picks: PresetViewItem
 * for 0 and 2, SetSubscriptionErrorHandler for 1, ResultHandler for 3, MappingFunction for 4,
 * ResultMapper for 5, and DispatchFunction for every other kind. A target or value of the wrong
 * class throws ClassCastException, so each kind must be built with a matching target.
 */
package app.callbacks2;

import app.callbacks.ResultHandler;
import app.listeners.SetSubscriptionErrorHandler;
import app.ui.callbacks.ResultMapper;

import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel;
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel;
import com.quavenor.notifications.pushemail.NotificationsViewModel;
import com.quavenor.security.passcode.PasscodeViewModel;

import kotlin.jvm.functions.Function1;

import push.MappingFunction;

public final class TpslRetryConsumer implements functions.Consumer2 {

    public final int kind;
    public final Function1 target;

    public TpslRetryConsumer(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        Function1 target = this.target;
        switch (kind) {
            case 0:
                ((PresetViewItem) target).invoke(t);
                return;
            case 1:
                // Kind 1 also casts the value itself, so anything passed here must be a Throwable,
                // or accept throws ClassCastException before the handler runs.
                NotificationsViewModel.Companion companion = NotificationsViewModel.Companion;
                ((SetSubscriptionErrorHandler) target).invoke((Throwable) t);
                return;
            case 2:
                ((PresetViewItem) target).invoke(t);
                return;
            case 3:
                ((ResultHandler) target).invoke(t);
                return;
            case 4:
                PasscodeViewModel.Companion companion2 = PasscodeViewModel.Companion;
                ((MappingFunction) target).invoke(t);
                return;
            case 5:
                ForexConfirmationViewModel.Companion companion3 = ForexConfirmationViewModel.Companion;
                ((ResultMapper) target).invoke(t);
                return;
            // Every kind other than 0 to 5, negatives included, takes this branch.
            default:
                FxConfirmationViewModel.Companion companion4 = FxConfirmationViewModel.Companion;
                ((DispatchFunction) target).invoke(t);
        }
    }
}
