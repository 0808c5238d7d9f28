/*
 * Restart callback that redraws the benefits box content with its action callback, reusing the
 * original change mask with bit 0 set via updateChangedFlags. The BoxScope from the original call
 * is kept and passed back unchanged on every repeated call.
 */
package com.quavenor.leaderboard.ui.left_menu.benefits.info;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BenefitsInfoBoxContent implements Function2 {
    public final BoxScope boxScope;
    public final Function0 action;
    public final int changed;

    public BenefitsInfoBoxContent(BoxScope boxScope, Function0 action, int changed) {
        this.boxScope = boxScope;
        this.action = action;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LeaderboardBenefitsRootScreenKt.boxContent(this.boxScope, this.action, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
