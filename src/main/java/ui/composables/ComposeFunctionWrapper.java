/*
 * Restart lambda for one of two composables, chosen by kind. Kind 0 calls Header with content as a
 * CrossMarginPresenter, and any other value calls StakingYieldItemRow with content as a
 * StakingYieldItem. Both branches set the low bit of the stored flags to force recomposition,
 * adjust them with updateChangedFlags, and return Unit.
 */
package ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.quavenor.staking.transfer_money.domain.StakingYieldItem;
import com.quavenor.staking.transfer_money.ui.bottom_sheet.yield_selector.StakingYieldBottomSheetLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeFunctionWrapper implements Function2 {

    // 0 renders the presenter header, any other value renders a staking yield item.
    public final int kind;

    /**
     * Its runtime type must match kind, or the cast in invoke throws ClassCastException.
     */
    public final Object content;

    public final int changedFlags;

    public ComposeFunctionWrapper(Object content, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The second argument is unboxed and then discarded, so a null there throws
        // NullPointerException before either composable runs.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        switch (kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TournamentDetailsHeaderKt.Header((CrossMarginPresenter) content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                StakingYieldBottomSheetLayoutKt.StakingYieldItemRow((StakingYieldItem) content, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
