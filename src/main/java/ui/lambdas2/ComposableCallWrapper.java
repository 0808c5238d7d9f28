/*
 * Compose restart function that calls ParcelableBundleReader.render again with the three strings,
 * content lambda, action and modifier captured at construction. The Composer arrives as the first
 * argument, and the Integer second argument is only dereferenced.
 */
package ui.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper implements Function2 {
    public final Function0 action;
    public final String text1;

    public final String text2;

    public final ComposableLambda content;

    public final String text3;
    public final Modifier modifier;

    public final int changed;

    /**
     * Arguments are stored and later passed to render in the order received, with the composer and
     * recomputed flags appended last.
     */
    public ComposableCallWrapper(String str, String str2, ComposableLambda composableLambda, String str3, Function0 poll, Modifier modifier, int i) {
        this.text1 = str;
        this.text2 = str2;
        this.content = composableLambda;
        this.text3 = str3;
        this.action = poll;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORs bit 0 into the captured flags before updateChangedFlags, e.g. 4 becomes 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        String str = this.text1;
        String str2 = this.text2;
        ParcelableBundleReader.render(str, str2, this.content, this.text3, this.action, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
