/*
 * Lets Compose run EmptyContent again through invoke. The only stored argument is the changed
 * flags; bit 0 is set and updateChangedFlags adjusts them before the call.
 */
package com.quavenor.tournaments.impl.details.screen.root.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RootLayoutEmptyContent implements Function2 {
    public final int changed;

    public RootLayoutEmptyContent(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        TournamentDetailsRootLayoutKt.EmptyContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
