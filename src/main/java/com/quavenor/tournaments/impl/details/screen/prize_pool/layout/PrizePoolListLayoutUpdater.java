/*
 * Lets Compose run PrizePoolListPlaceholder again through invoke. The only stored argument is the
 * changed flags, which get bit 0 set and pass through updateChangedFlags before the call.
 */
package com.quavenor.tournaments.impl.details.screen.prize_pool.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrizePoolListLayoutUpdater implements Function2 {
    public final int changed;

    public PrizePoolListLayoutUpdater(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Any Integer passed as the second argument is accepted, and its value is not used.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        TournamentDetailsPrizePoolListLayoutKt.PrizePoolListPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
