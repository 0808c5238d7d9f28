/*
 * Restart callback that re-invokes one of two composables with a captured value: kind 0 redraws
 * the benefits root action content from a callback, and any other kind redraws the pending
 * details. Because value is stored as Object, the cast at invoke time depends on the kind matching
 * what was captured.
 */
package com.quavenor.leaderboard.ui.left_menu.benefits.info;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import details.PendingDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import pending.PendingScreenKt;

public final class BenefitsInfoActionContent implements Function2 {
    public final int kind;
    public final Object value;
    public final int changed;

    /**
     * Argument order is value, change mask, kind; both branches pass the mask with bit 0 set
     * through updateChangedFlags.
     */
    public BenefitsInfoActionContent(Object value, int changed, int kind) {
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
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LeaderboardBenefitsRootScreenKt.actionContent((Function0) this.value, composer, iUpdateChangedFlags);
                break;
            default:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PendingScreenKt.details((PendingDetails) this.value, composer, iUpdateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
