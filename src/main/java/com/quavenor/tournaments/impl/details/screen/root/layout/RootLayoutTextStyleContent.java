/*
 * Stores a highlighted flag, a text and a font weight so that Compose can run StyledText again
 * through invoke. The arguments are passed in their stored order. The stored changed flags, with
 * bit 0 set and passed through updateChangedFlags, replace the incoming value.
 */
package com.quavenor.tournaments.impl.details.screen.root.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RootLayoutTextStyleContent implements Function2 {
    public final boolean highlighted;

    public final String text;

    public final FontWeight fontWeight;

    public final int changed;

    public RootLayoutTextStyleContent(boolean highlighted, String text, FontWeight fontWeight, int changed) {
        this.highlighted = highlighted;
        this.text = text;
        this.fontWeight = fontWeight;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        boolean highlighted = this.highlighted;
        String text = this.text;
        FontWeight fontWeight = this.fontWeight;
        TournamentDetailsRootLayoutKt.StyledText(highlighted, text, fontWeight, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
