/*
 * Lets Compose run one of two composables again, chosen by the type field. For 0 the target is a
 * State passed to PrizePoolList. For any other type the target is a TournamentsNoMoneyDialog whose
 * Content is called. Both branches set bit 0 of the stored flags and pass them through
 * updateChangedFlags.
 */
package com.quavenor.tournaments.impl.details.screen.prize_pool.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import com.quavenor.tournaments.impl.no_money.TournamentsNoMoneyDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrizePoolStateLayout implements Function2 {
    // Selects which composable this instance recomposes.
    public final int type;

    /**
     * Holds a State when type is 0 and a TournamentsNoMoneyDialog for any other type. If it does
     * not match, the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public final int changed;

    public PrizePoolStateLayout(Object target, int changed, int type) {
        this.type = type;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Object target = this.target;
        int changed = this.changed;
        int type = this.type;
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        switch (type) {
            case 0:
                TournamentDetailsPrizePoolListLayoutKt.PrizePoolList((State) target, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                int dialogId = TournamentsNoMoneyDialog.DIALOG_ID;
                ((TournamentsNoMoneyDialog) target).Content(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
