/*
 * Calls BooleanParameter with the four captured row values, the given Composer and two flag
 * values. The Integer argument is only type-checked and otherwise ignored, and Unit is always
 * returned.
 */
package app.mapping;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.quavenor.debugmenu.debugmenu.parameters.ParametersScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for the boolean parameter row of the parameters screen.
public final class ParametersScreenLambda implements Function2 {

    public final String label;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Modifier modifier;
    /**
     * Gets its lowest bit set and then passes through updateChangedFlags on each invoke; for
     * example, 0 becomes 1 before the update.
     */
    public final int changedFlags;
    /**
     * Passed unchanged as the last argument of BooleanParameter.
     */
    public final int defaultFlags;

    public ParametersScreenLambda(String label, boolean enabled, Function1 onValueChange, Modifier modifier, int changedFlags, int defaultFlags) {
        this.label = label;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ParametersScreenKt.BooleanParameter(label, enabled, onValueChange, modifier, composer, $changed, defaultFlags);
        return unit;
    }
}
