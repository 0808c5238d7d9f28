/*
 * Lets Compose run one of two composables again through invoke, chosen by the type field. For 0
 * the stored content is a DetailsScreenState given to TournamentDetailsRootLayout. For any other
 * type it is a Function0 given to BackButton. Both calls receive the stored flags with bit 0 set,
 * passed through updateChangedFlags.
 */
package com.quavenor.tournaments.impl.details.screen.root.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.quavenor.balance.custom_demo_balance.ui.amount_input.CustomDemoBalanceScreenKt;

import details.DetailsScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RootLayoutDemoBalanceContent implements Function2 {
    // Selects which composable this instance recomposes.
    public final int type;

    /**
     * A DetailsScreenState when type is 0 and a Function0 otherwise; if it does not match, the
     * cast in invoke throws.
     */
    public final Object content;

    public final int changed;

    public RootLayoutDemoBalanceContent(Object content, int changed, int type) {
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
                TournamentDetailsRootLayoutKt.TournamentDetailsRootLayout((DetailsScreenState) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                CustomDemoBalanceScreenKt.BackButton((Function0) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
