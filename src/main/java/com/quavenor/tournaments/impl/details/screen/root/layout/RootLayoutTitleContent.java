/*
 * Stores a title string so that Compose can run Title again through invoke. The stored changed
 * flags, with bit 0 set and passed through updateChangedFlags, are used instead of the value
 * Compose passes in.
 */
package com.quavenor.tournaments.impl.details.screen.root.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RootLayoutTitleContent implements Function2 {
    public final String title;

    public final int changed;

    public RootLayoutTitleContent(String title, int changed) {
        this.title = title;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // The title is passed exactly as stored.
        TournamentDetailsRootLayoutKt.Title(this.title, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
