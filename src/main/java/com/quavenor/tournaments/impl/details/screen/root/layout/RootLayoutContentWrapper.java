/*
 * Lets Compose run one of two composables again through invoke, chosen by the type field. For 0
 * the stored content is a State given to TournamentDetailsHeader. For any other type it is a
 * Function0 given to WelmeTiaThanksContent. The stored changed flags, with bit 0 set, replace the
 * value passed in.
 */
package com.quavenor.tournaments.impl.details.screen.root.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import com.quavenor.multi_balance.thanks.WelmeTiaThanksScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RootLayoutContentWrapper implements Function2 {
    // Selects which composable this instance recomposes.
    public final int type;

    /**
     * Its runtime class must match the branch type selects: a State for 0 and a Function0
     * otherwise. If it does not, invoke throws ClassCastException.
     */
    public final Object content;

    public final int changed;

    public RootLayoutContentWrapper(Object content, int changed, int type) {
        this.type = type;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        int type = this.type;
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        switch (type) {
            case 0:
                TournamentDetailsHeaderKt.TournamentDetailsHeader((State) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Every type other than 0 lands here.
                WelmeTiaThanksScreenKt.WelmeTiaThanksContent((Function0) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
