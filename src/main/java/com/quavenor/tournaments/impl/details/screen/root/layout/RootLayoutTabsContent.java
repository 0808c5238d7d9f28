/*
 * Stores a DetailsScreenTabsState so that Compose can run TournamentDetailsTabs again through
 * invoke. Bit 0 of the stored changed flags is set and the result goes through updateChangedFlags.
 */
package com.quavenor.tournaments.impl.details.screen.root.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import details.DetailsScreenTabsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RootLayoutTabsContent implements Function2 {
    public final DetailsScreenTabsState tabsState;

    public final int changed;

    public RootLayoutTabsContent(DetailsScreenTabsState tabsState, int changed) {
        this.tabsState = tabsState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        TournamentDetailsRootLayoutKt.TournamentDetailsTabs(this.tabsState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
