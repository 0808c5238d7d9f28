/*
 * Routes values from a Consumer2 source into a single Function1 callback, cast according to an
 * integer kind chosen when the consumer is built. Kinds 1, 2 and 4 to 7 expect a SwitchCallback,
 * kind 0 a SwitchFunction, kind 3 a SubscribeArgs, and every other kind a ForexCallback. The value
 * itself is passed through unchanged.
 */
package app.callbacks4;

import forex.ForexCallback;
import reactive.Consumer2;
import app.viewmodel.callbacks.SubscribeArgs;
import app.callbacks6.SwitchCallback;

import com.quavenor.chat.viewmodel.RoomViewModel;
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel;
import com.quavenor.portfolio.hor.PortfolioViewModel;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumer implements Consumer2 {
    public final int kind;
    public final Function1 callback;

    public CallbackConsumer(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.callback;
        switch (this.kind) {
            case 0:
                ((SwitchFunction) function1).invoke(obj);
                return;
            case 1:
                ((SwitchCallback) function1).invoke(obj);
                return;
            case 2:
                ((SwitchCallback) function1).invoke(obj);
                return;
            case 3:
                ((SubscribeArgs) function1).invoke(obj);
                return;
            case 4:
                PortfolioViewModel.Companion companion = PortfolioViewModel.Companion;
                ((SwitchCallback) function1).invoke(obj);
                return;
            case 5:
                RoomViewModel.Companion companion2 = RoomViewModel.Companion;
                ((SwitchCallback) function1).invoke(obj);
                return;
            case 6:
                ((SwitchCallback) function1).invoke(obj);
                return;
            case 7:
                ((SwitchCallback) function1).invoke(obj);
                return;
            // Any kind not listed, such as 8 or -1, expects a ForexCallback, so giving a
            // SwitchCallback with such a kind throws ClassCastException on the first accept.
            default:
                ForexConfirmationViewModel.Companion companion3 = ForexConfirmationViewModel.Companion;
                ((ForexCallback) function1).invoke(obj);
                return;
        }
    }
}
