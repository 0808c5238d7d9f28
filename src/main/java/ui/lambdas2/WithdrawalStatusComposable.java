/*
 * Compose restart function that calls WithdrawalStatusScreenKt.StatusContent again with the
 * painter, two strings, enabled flag, action and two ButtonModels captured at construction. On
 * invoke the first argument is cast to Composer and the second is unboxed as an Integer, so any
 * other argument types throw ClassCastException.
 */
package ui.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;

import app.ui.button.ButtonModel;

import com.quavenor.withdrawal.statuses.WithdrawalStatusScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WithdrawalStatusComposable implements Function2 {
    public final boolean enabled;
    public final Function0 action;
    public final ButtonModel primaryButton;
    public final ButtonModel secondaryButton;
    public final int changed;
    public final Painter painter;
    public final String text1;
    public final String text2;

    /**
     * Parameter order matches StatusContent's argument order, and the two ButtonModels are
     * positional, so swapping them changes which one StatusContent receives first.
     */
    public WithdrawalStatusComposable(Painter painter, String str, String str2, boolean z, Function0 rememberCoroutineScope, ButtonModel buttonModel, ButtonModel buttonModel2, int i) {
        this.painter = painter;
        this.text1 = str;
        this.text2 = str2;
        this.enabled = z;
        this.action = rememberCoroutineScope;
        this.primaryButton = buttonModel;
        this.secondaryButton = buttonModel2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // ORs bit 0 into the captured flags before updateChangedFlags, e.g. 6 becomes 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        Painter painter = this.painter;
        String str = this.text1;
        String str2 = this.text2;
        boolean z = this.enabled;
        Function0 rememberCoroutineScope = this.action;
        WithdrawalStatusScreenKt.StatusContent(painter, str, str2, z, rememberCoroutineScope, this.primaryButton, this.secondaryButton, composer, flags);
        return Unit.INSTANCE;
    }
}
