/*
 * Hands each value given to accept to a single Function1 target after casting target to the type
 * chosen by kind. DispatchAction serves kinds 0, 3 and 7, and LambdaDispatcher serves 2, 9 and the
 * default. PrimaryLambdaSwitch, SwitchedFunction, ResultHandlerFunction, DispatchFunction1 and
 * MixedCallbackFunction each serve one kind. A mismatched target throws ClassCastException before
 * invoke runs.
 */
package app.callbacks2;

import app.callbacks4.SwitchedFunction;
import app.callbacks5.PrimaryLambdaSwitch;
import app.callbacks6.MixedCallbackFunction;
import app.functions3.DispatchAction;
import app.functions3.DispatchFunction1;
import app.lambdas2.LambdaDispatcher;

import com.quavenor.chat.viewmodel.LastMessagesViewModel;
import com.quavenor.vip.VipManagerViewModel;

import kotlin.jvm.functions.Function1;

public final class ViewModelConsumer implements functions.Consumer2 {

    public final int kind;
    /**
     * Receives every value unchanged. The consumer never inspects or converts t.
     */
    public final Function1 target;

    public ViewModelConsumer(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        Function1 target = this.target;
        // Each branch returns right after its invoke, so exactly one call is made per accept.
        switch (kind) {
            case 0:
                ((DispatchAction) target).invoke(t);
                return;
            case 1:
                ((PrimaryLambdaSwitch) target).invoke(t);
                return;
            case 2:
                ((LambdaDispatcher) target).invoke(t);
                return;
            case 3:
                LastMessagesViewModel.Companion companion = LastMessagesViewModel.Companion;
                ((DispatchAction) target).invoke(t);
                return;
            case 4:
                ((SwitchedFunction) target).invoke(t);
                return;
            case 5:
                ((handlers.ResultHandlerFunction) target).invoke(t);
                return;
            case 6:
                ((DispatchFunction1) target).invoke(t);
                return;
            case 7:
                ((DispatchAction) target).invoke(t);
                return;
            case 8:
                ((MixedCallbackFunction) target).invoke(t);
                return;
            case 9:
                VipManagerViewModel.Companion companion2 = VipManagerViewModel.Companion;
                ((LambdaDispatcher) target).invoke(t);
                return;
            // Reached for any kind outside 0 to 9, including negatives.
            default:
                ((LambdaDispatcher) target).invoke(t);
        }
    }
}
