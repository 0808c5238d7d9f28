/*
 * Captures every input of one MpBalanceTransferScreenContent call: five mutable states, the amount
 * and currency change callbacks, the confirm and cancel actions, and the flags. Invoking it
 * replays that call on the given Composer.
 */
package welmetia.transfer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.quavenor.multi_balance.transfer_money.WelmeTiaTransferMoneyScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransferMoneyScreenContent implements Function2 {
    public final MutableState amountState;
    public final MutableState selectedState;
    public final MutableState feeState;
    public final MutableState limitState;
    public final MutableState errorState;
    public final Function1 onAmountChanged;
    public final Function1 onCurrencyChanged;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int flags;

    public TransferMoneyScreenContent(MutableState amountState, MutableState selectedState, MutableState feeState, MutableState limitState, MutableState errorState, Function1 onAmountChanged, Function1 onCurrencyChanged, Function0 onConfirm, Function0 onCancel, int flags) {
        this.amountState = amountState;
        this.selectedState = selectedState;
        this.feeState = feeState;
        this.limitState = limitState;
        this.errorState = errorState;
        this.onAmountChanged = onAmountChanged;
        this.onCurrencyChanged = onCurrencyChanged;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // The replayed mask comes from the stored flags with bit 0 set, so 8 becomes 9, not from
        // the changed argument. That argument must still be a non-null Integer for the unboxing to
        // succeed.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The nine captured values are passed in constructor order, followed by the Composer and
        // the mask. A new parameter on the composable needs a matching field here in the same
        // position.
        WelmeTiaTransferMoneyScreenKt.MpBalanceTransferScreenContent(amountState, selectedState, feeState, limitState, errorState, onAmountChanged, onCurrencyChanged, onConfirm, onCancel, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
