/*
 * Turns a stored Function1 into a Consumer2, with an integer kind fixed at construction selecting
 * the class the callback is cast to before the received value is passed to its invoke. Kinds 2, 3
 * and 5 to 7 expect a DispatchFunction1, kind 0 a MultiActionHandler and kind 4 a
 * ResultDispatchFunction. Kinds 1, 8 and all others expect a ResultCallback.
 */
package app.callbacks4;

import app.functions3.DispatchFunction1;
import reactive.Consumer2;
import results.ResultCallback;

import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel;

import kotlin.jvm.functions.Function1;

public final class DigitalConfirmationConsumer implements Consumer2 {
    public final int kind;
    public final Function1 callback;

    public DigitalConfirmationConsumer(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.callback;
        switch (this.kind) {
            case 0:
                ((MultiActionHandler) function1).invoke(obj);
                return;
            case 1:
                ((ResultCallback) function1).invoke(obj);
                return;
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
                ((DispatchFunction1) function1).invoke(obj);
                return;
            case 4:
                ((ResultDispatchFunction) function1).invoke(obj);
                return;
            case 8:
                ((ResultCallback) function1).invoke(obj);
                return;
            // Kinds 9 and up, and negative ones, go through the same ResultCallback cast as kinds
            // 1 and 8.
            default:
                DigitalConfirmationViewModel.Companion companion = DigitalConfirmationViewModel.Companion;
                ((ResultCallback) function1).invoke(obj);
                return;
        }
    }
}
