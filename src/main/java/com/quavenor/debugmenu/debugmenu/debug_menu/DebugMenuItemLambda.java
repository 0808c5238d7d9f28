/*
 * Holds the arguments of one DebugMenuItem call so that Compose can run that call again later.
 * invoke takes the Composer, casts the integer argument without using it, and calls
 * TournamentDetailsHeaderKt.DebugMenuItem with the stored action, label and enabled flag.
 */
package com.quavenor.debugmenu.debugmenu.debug_menu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DebugMenuItemLambda implements Function2 {
    public final Function0 $onAction;
    public final String $label;
    public final boolean $enabled;
    public final int $$changed;

    public DebugMenuItemLambda(Function0 function0, String str, boolean z, int i) {
        this.$onAction = function0;
        this.$label = str;
        this.$enabled = z;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the saved change mask, then passes it through updateChangedFlags
        // so the re-run gets the mask in the form Compose expects.
        int i = this.$$changed | 1;
        TournamentDetailsHeaderKt.DebugMenuItem(this.$onAction, this.$label, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
