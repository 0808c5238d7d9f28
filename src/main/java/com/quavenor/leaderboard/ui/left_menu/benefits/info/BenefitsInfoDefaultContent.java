/*
 * Restart callback for the default benefits content, which takes no data: it only forwards the
 * composer and the saved change mask with bit 0 set, for example 0 becoming 1, through
 * updateChangedFlags.
 */
package com.quavenor.leaderboard.ui.left_menu.benefits.info;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BenefitsInfoDefaultContent implements Function2 {
    public final int changed;

    public BenefitsInfoDefaultContent(int changed) {
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        LeaderboardBenefitsRootScreenKt.defaultContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
