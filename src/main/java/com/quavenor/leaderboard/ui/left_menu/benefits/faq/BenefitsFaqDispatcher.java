/*
 * Restart callback that re-runs one of two composables with its captured arguments when Compose
 * invokes it again: kind 0 redraws a single FAQ item with its click handler, and any other kind
 * redraws the withdrawal method list content from two callbacks. The composer arrives as the first
 * argument; the second, an Integer, is unboxed and otherwise unused, so a null or non-Integer
 * there throws.
 */
package com.quavenor.leaderboard.ui.left_menu.benefits.faq;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.quavenor.withdrawal.methodlist.ui.MethodListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BenefitsFaqDispatcher implements Function2 {
    public final int kind;
    public final Object first;
    public final kotlin.Function second;
    public final int changed;

    public BenefitsFaqDispatcher(Object first, kotlin.Function second, int changed, int kind) {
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
                // ORs 1 into the saved change mask, e.g. 6 becomes 7, before updateChangedFlags
                // adjusts it for the repeated call.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LeaderboardBenefitsFaqScreenKt.item((BenefitsFaqItem) this.first, (Function1) this.second, composer, iUpdateChangedFlags);
                break;
            default:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MethodListKt.content((Function0) this.first, (Function0) this.second, composer, iUpdateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
