/*
 * Compose restart lambda that re-invokes FaqList with the captured items, click callback and
 * change flags whenever the runtime recomposes that scope.
 */
package com.quavenor.staking.faq;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StakingFaqLambda implements Function2 {
    public final List items;
    public final Function1 onItemClick;
    public final int changedFlags;

    public StakingFaqLambda(List list, int i, Function1 function1) {
        this.items = list;
        this.onItemClick = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).intValue();
        // The lowest bit of the captured flags is set before updateChangedFlags adjusts them for
        // the restarted call. The second argument is only unboxed and then dropped, so a value
        // that is not an Integer throws ClassCastException.
        StakingFaqScreenKt.FaqList(this.items, this.onItemClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
