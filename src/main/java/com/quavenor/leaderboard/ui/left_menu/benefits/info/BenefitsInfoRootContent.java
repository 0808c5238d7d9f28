/*
 * Restart callback that redraws the benefits root screen from the captured LeaderboardComponent.
 * Each time it runs, it passes that same component, the composer, and the saved change mask with
 * bit 0 set, adjusted by updateChangedFlags.
 */
package com.quavenor.leaderboard.ui.left_menu.benefits.info;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.quavenor.leaderboard.di.LeaderboardComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BenefitsInfoRootContent implements Function2 {
    public final LeaderboardComponent component;
    public final int changed;

    public BenefitsInfoRootContent(LeaderboardComponent component, int changed) {
        this.component = component;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the Composer; the Integer second argument is unboxed and then
        // left unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LeaderboardBenefitsRootScreenKt.root(this.component, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
