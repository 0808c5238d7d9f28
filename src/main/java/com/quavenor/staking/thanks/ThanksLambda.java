/*
 * Compose restart lambda that, depending on kind, re-invokes either the staking ResultTitle with a
 * LazyString or the tournament TournamentOverActions with an action. One untyped data slot is
 * reused for both cases.
 */
package com.quavenor.staking.thanks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.quavenor.core.LazyString;
import com.quavenor.tournaments.impl.is_over.TournamentOverAction;
import com.quavenor.tournaments.impl.is_over.TournamentOverScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThanksLambda implements Function2 {
    // selects which composable is restarted: 0 for the staking result title, otherwise the tournament actions
    public final int kind;
    public final Object data;
    public final int changedFlags;

    /**
     * The third parameter is the kind and comes after the change flags. The data passed in must
     * match the type that the chosen kind casts it to.
     */
    public ThanksLambda(final Object data, final int changedFlags, int i) {
        this.kind = i;
        this.data = data;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The composer cast happens once, before the switch. The default branch is listed first,
        // but it still handles every kind other than 0.
        final Composer composer = (Composer)o;
        switch (kind) {
            default: {
                ((Integer)o2).getClass();
                TournamentOverScreen.TournamentOverActions((TournamentOverAction) this.data, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 0: {
                ((Integer)o2).intValue();
                StakingResultScreenKt.ResultTitle((LazyString) this.data, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
