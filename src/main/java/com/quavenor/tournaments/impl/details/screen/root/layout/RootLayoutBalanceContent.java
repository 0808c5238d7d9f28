/*
 * Stores two arguments so that Compose can run one of two composables again, chosen by the type
 * field. For 0 it calls TournamentDetailsFooter with a State and a Function0. For any other type
 * it calls CustomDemoBalanceScreen with a BalanceComponent and CustomDemoBalanceParams. The
 * constructor takes the flags and type before the arguments, unlike its sibling classes.
 */
package com.quavenor.tournaments.impl.details.screen.root.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import com.quavenor.balance.common.di.BalanceComponent;
import com.quavenor.balance.custom_demo_balance.data.CustomDemoBalanceParams;
import com.quavenor.balance.custom_demo_balance.ui.amount_input.CustomDemoBalanceScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RootLayoutBalanceContent implements Function2 {
    // Selects which composable this instance recomposes.
    public final int type;

    /**
     * A State for type 0 and a BalanceComponent otherwise; the cast in invoke fails if it does not
     * match.
     */
    public final Object first;

    /**
     * A Function0 callback for type 0 and a CustomDemoBalanceParams otherwise.
     */
    public final Object second;

    public final int changed;

    public RootLayoutBalanceContent(int changed, int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        int type = this.type;
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        switch (type) {
            case 0:
                // Both branches set bit 0 of the stored flags and pass them through
                // updateChangedFlags; the incoming changed value is ignored.
                int footerFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TournamentDetailsFooterKt.TournamentDetailsFooter((State) this.first, (Function0) this.second, composer, footerFlags);
                return Unit.INSTANCE;
            default:
                int screenFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CustomDemoBalanceScreenKt.CustomDemoBalanceScreen((BalanceComponent) this.first, (CustomDemoBalanceParams) this.second, composer, screenFlags);
                return Unit.INSTANCE;
        }
    }
}
