/*
 * Restart callback that replays a composable call with captured arguments: kind 0 redraws the FAQ
 * list from a List and an item click function, and any other kind draws a tournament text item in
 * a given font weight. Because first and second are untyped, their casts at invoke time must match
 * the kind chosen at construction, or a ClassCastException is thrown.
 */
package com.quavenor.leaderboard.ui.left_menu.benefits.faq;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontWeight;

import com.quavenor.tournaments.impl.details.screen.root.layout.TournamentDetailsRootLayoutKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tournament.TextItem;

public final class BenefitsFaqSwitchContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Parameter order differs from field order here: the change mask comes first, then kind, then
     * the two values.
     */
    public BenefitsFaqSwitchContent(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LeaderboardBenefitsFaqScreenKt.list((List) this.first, (Function1) this.second, composer, iUpdateChangedFlags);
                break;
            default:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TournamentDetailsRootLayoutKt.text((TextItem) this.first, (FontWeight) this.second, composer, iUpdateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
