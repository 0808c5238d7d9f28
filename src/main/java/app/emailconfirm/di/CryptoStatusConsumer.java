package app.emailconfirm.di;

import app.callbacks8.ViewModelAction;

import app.functions9.LambdaFunction;

import app.quavenor.functions.ViewModelActionHandler;

import results.ResultCallback;

import com.quavenor.chat.viewmodel.LastMessagesViewModel;
import com.quavenor.deposit.crypto.status.CryptoPaymentStatusViewModel;
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel;

import kotlin.jvm.functions.Function1;

/**
 * RxJava Consumer that forwards each item to a wrapped Function1 and drops the result. Variants 0
 * to 4 and 6 cast it to ViewModelAction, 5 to ResultCallback, 7 to LambdaFunction, and any other
 * value to ViewModelActionHandler. Because the constructor does no check, a function of the wrong
 * class fails only when an item arrives.
 */
public final class CryptoStatusConsumer implements io.reactivex.functions.Consumer {
    public final int variant;
    public final Function1 function;

    public CryptoStatusConsumer(Function1 function1, int variant) {
        this.variant = variant;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        switch (this.variant) {
            case 0:
                ((ViewModelAction) function1).invoke(obj);
                break;
            case 1:
                ((ViewModelAction) function1).invoke(obj);
                break;
            case 2:
                ((ViewModelAction) function1).invoke(obj);
                break;
            case 3:
                // Reading this static field initializes the CryptoPaymentStatusViewModel class, if
                // that has not already happened, before the call.
                CryptoPaymentStatusViewModel.Companion companion = CryptoPaymentStatusViewModel.companion;
                ((ViewModelAction) function1).invoke(obj);
                break;
            case 4:
                // Same class-initialization effect, here for LastMessagesViewModel.
                LastMessagesViewModel.Companion companion2 = LastMessagesViewModel.companion;
                ((ViewModelAction) function1).invoke(obj);
                break;
            case 5:
                ((ResultCallback) function1).invoke(obj);
                break;
            case 6:
                ((ViewModelAction) function1).invoke(obj);
                break;
            case 7:
                ((LambdaFunction) function1).invoke(obj);
                break;
            // Variants 8 and above, and negative values, reach ViewModelActionHandler.
            default:
                DigitalConfirmationViewModel.Companion companion3 = DigitalConfirmationViewModel.Companion;
                ((ViewModelActionHandler) function1).invoke(obj);
                break;
        }
    }
}
