/*
 * Lets Compose run one of two composables again, chosen by the type field. For 0 it calls InfoText
 * with a String and a FontWeight. For any other type it calls AmountInput with a MutableState and
 * a Function1. The incoming changed value is cast inside each branch, so it is checked only after
 * the branch is chosen.
 */
package com.quavenor.tournaments.impl.details.screen.root.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontWeight;

import com.quavenor.balance.custom_demo_balance.ui.amount_input.CustomDemoBalanceScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RootLayoutTextContent implements Function2 {
    // Selects which composable this instance recomposes.
    public final int type;

    /**
     * A String for type 0 and a MutableState otherwise; if it does not match, invoke throws
     * ClassCastException.
     */
    public final Object first;

    /**
     * A FontWeight for type 0 and a Function1 input callback otherwise.
     */
    public final Object second;

    public final int changed;

    public RootLayoutTextContent(int changed, int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        int type = this.type;
        Composer composer = (Composer) rawComposer;
        Object first = this.first;
        Object second = this.second;
        switch (type) {
            case 0:
                ((Integer) rawChanged).intValue();
                // The stored flags get bit 0 set and go through updateChangedFlags; the incoming
                // value is not used.
                TournamentDetailsRootLayoutKt.InfoText((String) first, (FontWeight) second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) rawChanged).getClass();
                CustomDemoBalanceScreenKt.AmountInput((MutableState) first, (Function1) second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
