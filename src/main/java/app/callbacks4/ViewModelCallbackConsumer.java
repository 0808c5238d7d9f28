/*
 * Bridges a stored Function1 to Consumer2 by casting it according to an integer kind fixed at
 * construction, then passing every accepted value unchanged to the cast callback's invoke.
 * SwitchMapper covers kinds 0, 2, 3, 6, 8 and any unlisted kind, and ActionFunction covers kinds 1
 * and 4. Kinds 5, 7 and 9 expect BoundLambda, MultiActionFunction and ActionHandler respectively.
 */
package app.callbacks4;

import actions.ActionFunction;
import adapters.ActionHandler;
import app.functions7.BoundLambda;
import bound.MultiActionFunction;
import app.callbacks2.SwitchMapper;
import reactive.Consumer2;

import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel;
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel;
import com.quavenor.notifications.NotificationSettingsViewModel;
import com.quavenor.signals.SignalsViewModel;
import com.quavenor.welcome.recover.PasswordRecoveryViewModel;

import kotlin.jvm.functions.Function1;

public final class ViewModelCallbackConsumer implements Consumer2 {
    public final int kind;
    public final Function1 callback;

    /**
     * The callback comes first and the kind second here, the reverse of field order. Both are
     * final, so an instance cannot be retargeted after construction.
     */
    public ViewModelCallbackConsumer(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.callback;
        switch (this.kind) {
            case 0:
                ((SwitchMapper) function1).invoke(obj);
                return;
            case 1:
                PasswordRecoveryViewModel.Companion companion = PasswordRecoveryViewModel.Companion;
                ((ActionFunction) function1).invoke(obj);
                return;
            case 2:
                ((SwitchMapper) function1).invoke(obj);
                return;
            case 3:
                ((SwitchMapper) function1).invoke(obj);
                return;
            case 4:
                ((ActionFunction) function1).invoke(obj);
                return;
            case 5:
                ((BoundLambda) function1).invoke(obj);
                return;
            case 6:
                SignalsViewModel.Companion companion2 = SignalsViewModel.Companion;
                ((SwitchMapper) function1).invoke(obj);
                return;
            case 7:
                ForexConfirmationViewModel.Companion companion3 = ForexConfirmationViewModel.Companion;
                ((MultiActionFunction) function1).invoke(obj);
                return;
            case 8:
                FxConfirmationViewModel.Companion companion4 = FxConfirmationViewModel.Companion;
                ((SwitchMapper) function1).invoke(obj);
                return;
            case 9:
                ((ActionHandler) function1).invoke(obj);
                return;
            // Kinds 10 and above, or negative kinds, use the SwitchMapper cast, so a SwitchMapper
            // callback works with any kind except 1, 4, 5, 7 and 9.
            default:
                NotificationSettingsViewModel.Companion companion5 = NotificationSettingsViewModel.Companion;
                ((SwitchMapper) function1).invoke(obj);
                return;
        }
    }
}
