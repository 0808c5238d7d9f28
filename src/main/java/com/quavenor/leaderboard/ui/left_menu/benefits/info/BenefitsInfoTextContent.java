/*
 * Restart callback that redraws a benefits text block for the captured string. It forwards the
 * composer and the saved change mask with bit 0 set through updateChangedFlags, so different text
 * needs a new instance.
 */
package com.quavenor.leaderboard.ui.left_menu.benefits.info;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BenefitsInfoTextContent implements Function2 {
    public final String text;
    public final int changed;

    public BenefitsInfoTextContent(String text, int changed) {
        this.text = text;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LeaderboardBenefitsRootScreenKt.textContent(this.text, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
