/*
 * Compose restart lambda shared by two screens. Depending on kind, it re-invokes either the
 * staking ResultContent or the tournament TournamentOverContent with the captured arguments. The
 * three state slots and two callback slots are typed loosely so the same fields can carry either
 * screen's values, and each branch casts them to the types its composable takes.
 */
package com.quavenor.staking.thanks;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;

import functions.Callback;
import com.quavenor.tournaments.impl.is_over.TournamentOverAction;
import com.quavenor.tournaments.impl.is_over.TournamentOverScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StakingThanksLambda implements Function2 {
    // selects which composable is restarted: 0 for the staking result, otherwise the tournament result
    public final int kind;
    public final Object titleState;
    public final Object amountState;
    public final Object textState;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changedFlags;

    /**
     * Parameter order differs from field order: the last two ints are the change flags first and
     * then the kind.
     */
    public StakingThanksLambda(Object titleState, Object amountState, Object textState, Function0 function0, Function0 function02, int i, int i2) {
        this.kind = i2;
        this.titleState = titleState;
        this.amountState = amountState;
        this.textState = textState;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // All three state slots must hold MutableState objects in this branch, or the
                // casts throw ClassCastException.
                StakingResultScreenKt.ResultContent((MutableState) this.titleState, (MutableState) this.amountState, (MutableState) this.textState, this.onConfirm, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This branch reuses the callback slots: onConfirm must also be a Callback and
                // onDismiss a TournamentOverAction. The state slots must hold a
                // MutableTransitionState, a String and an AnnotatedString, in that order.
                TournamentOverScreen.TournamentOverContent((MutableTransitionState) this.titleState, (String) this.amountState, (AnnotatedString) this.textState, (Callback) this.onConfirm, (TournamentOverAction) this.onDismiss, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
