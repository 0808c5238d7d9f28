/*
 * Stores a prize-pool entry state and its highlighted flag so that Compose can run
 * PrizePoolListItem again through invoke. The Composer comes from the caller, and the stored
 * changed flags replace the incoming value.
 */
package com.quavenor.tournaments.impl.details.screen.prize_pool.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import prizepool.PrizePoolState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrizePoolListItemLayout implements Function2 {
    public final PrizePoolState state;

    public final boolean highlighted;

    public final int changed;

    public PrizePoolListItemLayout(PrizePoolState state, boolean highlighted, int changed) {
        this.state = state;
        this.highlighted = highlighted;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // The value Compose passes as changed is only unboxed here; the call uses the stored flags
        // with bit 0 set, run through updateChangedFlags.
        TournamentDetailsPrizePoolListLayoutKt.PrizePoolListItem(this.state, this.highlighted, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
