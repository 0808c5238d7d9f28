/*
 * Selects a tab when invoked. It writes the stored index into the shared selection state, then
 * looks up the tab at that index in TOURNAMENT_DETAILS_TABS and passes it to onTabSelected. For
 * example, with index 1 the state becomes 1 and the second tab in the list is passed on.
 */
package com.quavenor.tournaments.impl.details.screen.root.layout;

import androidx.compose.runtime.MutableIntState;

import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TabSelectionAction implements Function0 {
    public final int index;

    public final Function1 onTabSelected;

    public final MutableIntState selectedIndex;

    public TabSelectionAction(int index, Function1 onTabSelected, MutableIntState selectedIndex) {
        this.index = index;
        this.onTabSelected = onTabSelected;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        MutableIntState selectedIndex = this.selectedIndex;
        // The state is updated before the callback, so the callback sees the new selection; the
        // index must fall within the tab list or the lookup fails.
        selectedIndex.setIntValue(this.index);
        Object tab = TournamentDetailsTab.Companion.getTOURNAMENT_DETAILS_TABS().get(selectedIndex.getIntValue());
        // The tab is passed as an untyped Object.
        this.onTabSelected.invoke(tab);
        return Unit.INSTANCE;
    }
}
