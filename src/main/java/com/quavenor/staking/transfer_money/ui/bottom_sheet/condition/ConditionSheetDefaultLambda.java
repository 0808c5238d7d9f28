/*
 * Compose restart lambda for ConditionHeader, which takes nothing besides the composer and flags,
 * so only the change flags are captured.
 */
package com.quavenor.staking.transfer_money.ui.bottom_sheet.condition;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionSheetDefaultLambda implements Function2 {
    public final int changedFlags;

    public ConditionSheetDefaultLambda(int i) {
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).intValue();
        // The second argument is unboxed only to check its type and is then ignored.
        StakingConditionBottomSheetLayoutKt.ConditionHeader(composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
