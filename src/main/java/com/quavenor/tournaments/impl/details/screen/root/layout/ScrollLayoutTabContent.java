/*
 * Stores a tab index so that Compose can run TabContent again through invoke. The stored changed
 * flags, with bit 0 set and passed through updateChangedFlags, replace the value passed in.
 */
package com.quavenor.tournaments.impl.details.screen.root.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollLayoutTabContent implements Function2 {
    /**
     * Forwarded as is; TabContent gets this index unchanged.
     */
    public final int tabIndex;

    public final int changed;

    public ScrollLayoutTabContent(int tabIndex, int changed) {
        this.tabIndex = tabIndex;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        TournamentDetailsScrollLayoutKt.TabContent(this.tabIndex, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
