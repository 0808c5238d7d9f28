/*
 * Captures the row scope, selected state, selection callback and flags of one TransferMoneyRow
 * call and repeats that call with the same values each time it is invoked with a Composer.
 */
package welmetia.transfer.ui;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.quavenor.multi_balance.transfer_money.WelmeTiaTransferMoneyScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransferMoneyRowContent implements Function2 {
    public final RowScopeInstance rowScope;
    public final MutableState selectedState;
    public final Function1 onSelected;
    public final int flags;

    public TransferMoneyRowContent(RowScopeInstance rowScope, MutableState selectedState, Function1 onSelected, int flags) {
        this.rowScope = rowScope;
        this.selectedState = selectedState;
        this.onSelected = onSelected;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // Forces bit 0 of the captured flags, so 2 becomes 3, and then lets updateChangedFlags
        // adjust the result; the changed argument is unboxed but not used for the mask.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The argument order must match the composable's parameters: scope, state, callback,
        // composer, mask.
        WelmeTiaTransferMoneyScreenKt.TransferMoneyRow(rowScope, selectedState, onSelected, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
