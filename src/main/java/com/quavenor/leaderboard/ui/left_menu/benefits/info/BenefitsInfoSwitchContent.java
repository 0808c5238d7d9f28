/*
 * Restart callback that replays one of two composables with a captured value: kind 0 redraws the
 * benefits switch content with its callback, and any other kind redraws the pending screen content
 * from a PendingViewModel. The untyped value is cast at invoke time, so it must fit the branch
 * that kind selects.
 */
package com.quavenor.leaderboard.ui.left_menu.benefits.info;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import pending.PendingScreenKt;
import pending.PendingViewModel;

public final class BenefitsInfoSwitchContent implements Function2 {
    public final int kind;
    public final Object value;
    public final int changed;

    public BenefitsInfoSwitchContent(Object value, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // OR-ing 1 into the mask, e.g. 4 becomes 5, happens on every branch before
                // updateChangedFlags.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LeaderboardBenefitsRootScreenKt.switchContent((Function0) this.value, composer, iUpdateChangedFlags);
                break;
            default:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PendingScreenKt.content((PendingViewModel) this.value, composer, iUpdateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
