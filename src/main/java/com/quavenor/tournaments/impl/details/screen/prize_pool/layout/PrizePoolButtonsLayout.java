/*
 * Stores the arguments of one PrizePoolButtons call so that Compose can run it again through
 * invoke. Each run passes the two stored actions and the stored changed flags, together with the
 * Composer it receives.
 */
package com.quavenor.tournaments.impl.details.screen.prize_pool.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PrizePoolButtonsLayout implements Function2 {
    public final Function0 primaryAction;

    public final Function0 secondaryAction;

    public final int changed;

    public PrizePoolButtonsLayout(Function0 primaryAction, Function0 secondaryAction, int changed) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // The changed value Compose passes in is only unboxed and then ignored; the stored flags
        // are used instead.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // Bit 0 of the stored flags is set before updateChangedFlags adjusts them for the repeated
        // call.
        PrizePoolButtonsKt.PrizePoolButtons(this.primaryAction, this.secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
