/*
 * Restart callback for the FAQ screen content. When Compose invokes it again with a composer, it
 * calls the content composable with the same item list, item click handler and two action
 * callbacks it captured. The saved change mask is passed with bit 0 set and run through
 * updateChangedFlags. The second Integer argument is unboxed and then ignored.
 */
package com.quavenor.leaderboard.ui.left_menu.benefits.faq;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LeaderboardBenefitsFaqContent implements Function2 {
    public final List items;
    public final Function1 onItemClick;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    /**
     * Change mask from the original call, kept so the repeated call gets matching flags.
     */
    public final int changed;

    public LeaderboardBenefitsFaqContent(List items, Function1 onItemClick, Function0 primaryAction, Function0 secondaryAction, int changed) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LeaderboardBenefitsFaqScreenKt.content(this.items, this.onItemClick, this.primaryAction, this.secondaryAction, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
