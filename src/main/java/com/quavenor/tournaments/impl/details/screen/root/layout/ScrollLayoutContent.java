/*
 * Stores eight arguments so that Compose can run TournamentDetailsScrollLayout again through
 * invoke. These are four State objects, a tab-selection callback, an action callback and a
 * LazyListState. They are passed in constructor order, followed by the stored changed flags with
 * bit 0 set and passed through updateChangedFlags.
 */
package com.quavenor.tournaments.impl.details.screen.root.layout;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScrollLayoutContent implements Function2 {
    /**
     * The four State fields share one type, so swapping them in the constructor still compiles but
     * sends each state to the wrong parameter of the layout.
     */
    public final State firstState;

    public final State secondState;

    public final State thirdState;

    public final State fourthState;

    /**
     * Forwarded unchanged to the scroll layout.
     */
    public final Function1 onTabSelected;

    public final Function0 onAction;

    public final LazyListState listState;

    public final int changed;

    public ScrollLayoutContent(State firstState, State secondState, State thirdState, State fourthState, Function1 onTabSelected, Function0 onAction, LazyListState listState, int changed) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.onTabSelected = onTabSelected;
        this.onAction = onAction;
        this.listState = listState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // The incoming changed value unboxed above is not used; only the stored flags reach the
        // composable.
        TournamentDetailsScrollLayoutKt.TournamentDetailsScrollLayout(this.firstState, this.secondState, this.thirdState, this.fourthState, this.onTabSelected, this.onAction, this.listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
