/*
 * Restart callback that redraws the benefits title for the captured string. It forwards the
 * composer and the saved change mask with bit 0 set through updateChangedFlags, so a different
 * title needs a new instance.
 */
package com.quavenor.leaderboard.ui.left_menu.benefits.info;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BenefitsInfoTitleContent implements Function2 {
    public final String title;
    public final int changed;

    public BenefitsInfoTitleContent(String title, int changed) {
        this.title = title;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LeaderboardBenefitsRootScreenKt.title(this.title, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
