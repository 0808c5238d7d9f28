/*
 * Captures the loading state, click callback and flags of one TransferMoneyButton call, so that
 * invoking it with a Composer repeats that call with the same arguments.
 */
package welmetia.transfer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.quavenor.multi_balance.transfer_money.WelmeTiaTransferMoneyScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TransferMoneyButtonContent implements Function2 {
    public final MutableState loadingState;
    public final Function0 onClick;
    public final int flags;

    public TransferMoneyButtonContent(MutableState loadingState, Function0 onClick, int flags) {
        this.loadingState = loadingState;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // Sets bit 0 of the stored flags before updateChangedFlags adjusts them, so 0 becomes 1
        // and 6 becomes 7. The changed argument must be a non-null Integer to unbox, but it plays
        // no further part.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        WelmeTiaTransferMoneyScreenKt.TransferMoneyButton(loadingState, onClick, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
