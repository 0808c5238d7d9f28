/*
 * Compose restart lambda that re-invokes the condition bottom sheet's DismissButton with the
 * captured dismiss callback when its scope recomposes.
 */
package com.quavenor.staking.transfer_money.ui.bottom_sheet.condition;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConditionSheetDismissLambda implements Function2 {
    public final Function0 onDismiss;
    public final int changedFlags;

    public ConditionSheetDismissLambda(Function0 function0, int i) {
        this.onDismiss = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).intValue();
        // The Integer argument from the runtime is ignored. Only the captured flags, with the
        // lowest bit set, reach DismissButton.
        StakingConditionBottomSheetLayoutKt.DismissButton(this.onDismiss, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
