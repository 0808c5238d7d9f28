/*
 * Restart callback for FeaturesScreen, which takes no arguments besides the Composer and the mask,
 * so only the change mask is stored.
 */
package com.quavenor.debugmenu.debugmenu.feature;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeaturesScreenLambda implements Function2 {
    public final int $$changed;

    public FeaturesScreenLambda(int i) {
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the stored mask before Compose's flag update.
        FeaturesScreenKt.FeaturesScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
