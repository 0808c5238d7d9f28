/*
 * Restart callback that replays one of three composables with a single captured value chosen by
 * kind. Kind 0 draws a benefits description string, kind 1 draws a tournament confirmation input
 * from its state, and any other kind draws the transfer money content from a MutableState. Each
 * branch sets bit 0 of the saved change mask before calling updateChangedFlags.
 */
package com.quavenor.leaderboard.ui.left_menu.benefits.info;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.quavenor.multi_balance.transfer_money.WelmeTiaTransferMoneyScreenKt;
import com.quavenor.tournaments.impl.details.screen.root.layout.ConfirmationInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tournament.ConfirmationState;

public final class BenefitsInfoMultiContent implements Function2 {
    public final int kind;
    public final Object value;
    public final int changed;

    public BenefitsInfoMultiContent(Object value, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is unboxed inside each branch; the last branch calls getClass()
        // instead, which still throws on null but does not unbox.
        Integer num = (Integer) obj2;
        switch (this.kind) {
            case 0:
                num.intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LeaderboardBenefitsRootScreenKt.description((String) this.value, composer, iUpdateChangedFlags);
                break;
            case 1:
                num.intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ConfirmationInput.content((ConfirmationState) this.value, composer, iUpdateChangedFlags2);
                break;
            // Any kind above 1, or below 0, lands here, so the value must then be a MutableState.
            default:
                num.getClass();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WelmeTiaTransferMoneyScreenKt.content((MutableState) this.value, composer, iUpdateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
