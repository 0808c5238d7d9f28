/*
 * Restart callback that asks the captured fragment to redraw its content, passing the composer and
 * the saved change mask with bit 0 set after updateChangedFlags.
 */
package com.quavenor.leaderboard.ui.left_menu.benefits.info;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BenefitsInfoContentLambda implements Function2 {
    public final BenefitsInfoFragment fragment;
    public final int changed;

    public BenefitsInfoContentLambda(BenefitsInfoFragment fragment, int changed) {
        this.fragment = fragment;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = BenefitsInfoFragment.stable;
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.fragment.content(composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
