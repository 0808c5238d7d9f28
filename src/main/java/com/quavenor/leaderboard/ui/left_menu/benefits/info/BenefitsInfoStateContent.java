/*
 * Restart callback that redraws the benefits state content for the captured BenefitsInfoState,
 * passing the saved change mask with bit 0 set through updateChangedFlags. The state is fixed at
 * construction, so a different state needs a new instance.
 */
package com.quavenor.leaderboard.ui.left_menu.benefits.info;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BenefitsInfoStateContent implements Function2 {
    public final BenefitsInfoState state;
    public final int changed;

    public BenefitsInfoStateContent(BenefitsInfoState state, int changed) {
        this.state = state;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LeaderboardBenefitsRootScreenKt.stateContent(this.state, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
