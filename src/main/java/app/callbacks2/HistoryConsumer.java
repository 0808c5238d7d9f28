/*
 * Hands every value given to accept to a single Function1 target, first casting target to the type
 * that the kind number set at construction selects. Kinds 4, 8 and the default share
 * DispatchFunction2, and kinds 5 and 7 share CombinedFunction. A target of the wrong class fails
 * with ClassCastException.
 */
package app.callbacks2;

import app.callbacks4.DispatchFunction2;
import app.functions3.CombinedFunction;
import app.functions3.DispatchAction;
import app.viewmodel.callbacks.ResultMapper;

import chat.room.messages.RemovePendingOnError;

import com.quavenor.chat.viewmodel.LastMessagesViewModel;
import com.quavenor.withdraw.history.WithdrawHistoryViewModel;

import kotlin.jvm.functions.Function1;

public final class HistoryConsumer implements functions.Consumer2 {

    /**
     * Fixed for the object's life. Any value other than 0 to 8 runs the default branch.
     */
    public final int kind;
    public final Function1 target;

    public HistoryConsumer(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        Function1 target = this.target;
        switch (kind) {
            case 0:
                ((MarginTpslPresenter) target).invoke(t);
                return;
            case 1:
                ((DispatchAction) target).invoke(t);
                return;
            case 2:
                ((ResultMapper) target).invoke(t);
                return;
            case 3:
                LastMessagesViewModel.Companion companion = LastMessagesViewModel.Companion;
                ((RemovePendingOnError) target).invoke(t);
                return;
            case 4:
                ((DispatchFunction2) target).invoke(t);
                return;
            case 5:
                ((CombinedFunction) target).invoke(t);
                return;
            case 6:
                // Kind 6 invokes through the Function1 interface alone, so it accepts any target.
                target.invoke(t);
                return;
            case 7:
                WithdrawHistoryViewModel.Companion companion2 = WithdrawHistoryViewModel.Companion;
                ((CombinedFunction) target).invoke(t);
                return;
            case 8:
                ((DispatchFunction2) target).invoke(t);
                return;
            // The default covers every kind above 8 and every negative kind.
            default:
                ((DispatchFunction2) target).invoke(t);
        }
    }
}
