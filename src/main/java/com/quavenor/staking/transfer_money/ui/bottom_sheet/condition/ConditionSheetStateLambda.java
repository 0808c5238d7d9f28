/*
 * Compose restart lambda that re-invokes ConditionContent with the captured State whenever its
 * scope recomposes.
 */
package com.quavenor.staking.transfer_money.ui.bottom_sheet.condition;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionSheetStateLambda implements Function2 {
    /**
     * The State object itself is captured, not its value, so the restarted call reads whatever the
     * state holds at that moment.
     */
    public final State state;
    public final int changedFlags;

    public ConditionSheetStateLambda(State state, int i) {
        this.state = state;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).intValue();
        StakingConditionBottomSheetLayoutKt.ConditionContent(this.state, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
