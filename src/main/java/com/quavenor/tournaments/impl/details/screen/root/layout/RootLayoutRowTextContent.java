/*
 * Stores the row scope, label, value and font weight so that Compose can run InfoRow again through
 * invoke. The arguments are passed in the same order they were stored. The stored changed flags,
 * with bit 0 set and passed through updateChangedFlags, come last.
 */
package com.quavenor.tournaments.impl.details.screen.root.layout;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RootLayoutRowTextContent implements Function2 {
    public final RowScopeInstance rowScope;

    public final String label;

    public final String value;

    public final FontWeight fontWeight;

    public final int changed;

    public RootLayoutRowTextContent(RowScopeInstance rowScope, String label, String value, FontWeight fontWeight, int changed) {
        this.rowScope = rowScope;
        this.label = label;
        this.value = value;
        this.fontWeight = fontWeight;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The flags are computed before the fields are read, so the stored value is the only input
        // to the composable's flag argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String value = this.value;
        FontWeight fontWeight = this.fontWeight;
        TournamentDetailsRootLayoutKt.InfoRow(this.rowScope, this.label, value, fontWeight, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
