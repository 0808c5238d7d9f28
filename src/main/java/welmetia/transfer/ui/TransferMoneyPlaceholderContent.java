/*
 * Replays a TransferMoneyPlaceholder call, which takes nothing besides the Composer and a mask, so
 * the flags are the only captured value.
 */
package welmetia.transfer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.quavenor.multi_balance.transfer_money.WelmeTiaTransferMoneyScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransferMoneyPlaceholderContent implements Function2 {
    public final int flags;

    public TransferMoneyPlaceholderContent(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // flags | 1 turns 0 into 1 and leaves an odd value such as 3 unchanged before
        // updateChangedFlags runs.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        WelmeTiaTransferMoneyScreenKt.TransferMoneyPlaceholder(composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
