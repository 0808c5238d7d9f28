/*
 * Holds the amount and selection states, both change callbacks and the flags of one
 * TransferMoneyFields call, and replays that call when invoked with a Composer, so the fields can
 * be composed again with identical inputs.
 */
package welmetia.transfer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.quavenor.multi_balance.transfer_money.WelmeTiaTransferMoneyScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransferMoneyFieldsContent implements Function2 {
    public final MutableState amountState;
    public final MutableState selectedState;
    public final Function1 onAmountChanged;
    public final Function1 onCurrencyChanged;
    public final int flags;

    public TransferMoneyFieldsContent(MutableState amountState, MutableState selectedState, Function1 onAmountChanged, Function1 onCurrencyChanged, int flags) {
        this.amountState = amountState;
        this.selectedState = selectedState;
        this.onAmountChanged = onAmountChanged;
        this.onCurrencyChanged = onCurrencyChanged;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // The mask is rebuilt from the flags captured at construction with bit 0 forced on, for
        // example 4 becomes 5. The incoming changed value is only unboxed, so a null there throws
        // NullPointerException.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        WelmeTiaTransferMoneyScreenKt.TransferMoneyFields(amountState, selectedState, onAmountChanged, onCurrencyChanged, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
