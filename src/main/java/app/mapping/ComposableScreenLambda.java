/*
 * Redraws one of four screens when invoked with a Composer and an Integer: the parameters layout,
 * the staking popup, the staking FAQ screen, or the WelmeTia transfer money screen. The two
 * captured arguments are untyped and cast per screen. If screenId and the argument types disagree,
 * invoke throws ClassCastException. Every branch returns Unit.
 */
package app.mapping;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.quavenor.core.microservices.billing.response.deposit.CurrencyData;
import com.quavenor.debugmenu.debugmenu.parameters.ParametersScreenKt;
import com.quavenor.multi_balance.common.di.WelmeTiaComponent;
import com.quavenor.multi_balance.transfer_money.WelmeTiaTransferMoneyScreenKt;
import com.quavenor.staking.faq.StakingFaqScreenKt;
import com.quavenor.staking.faq.StakingFaqState;

import popup.PopupContent;
import staking.StakingScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda: screenId selects which composable is called again with the captured arguments.
public final class ComposableScreenLambda implements Function2 {

    /**
     * Holds the change flags the lambda was created with. invoke sets the lowest bit before
     * passing them through updateChangedFlags.
     */
    public final int flags;
    public final int screenId;
    public final Object arg1;
    public final Object arg2;

    /**
     * Parameters come in the order flags, screenId, arg1, arg2.
     */
    public ComposableScreenLambda(int flags, int screenId, Object arg1, Object arg2) {
        this.screenId = screenId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // For example, flags 4 become 5 before updateChangedFlags is applied.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // The Integer second argument is only cast and null-checked on the next line. A null or
        // non-Integer value throws before any screen is drawn.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only ids 0 to 2 are matched. Any other id falls to the default case, so arg1 and arg2
        // must then be a WelmeTiaComponent and a CurrencyData.
        switch (screenId) {
            // For screen 0, arg1 is the content lambda and arg2 the Modifier. ParametersLayout
            // takes them the other way round.
            case 0: {
                Function2 content = (Function2) arg1;
                ParametersScreenKt.ParametersLayout((Modifier) arg2, content, composer, $changed);
                return Unit.INSTANCE;
            }
            case 1: {
                // For screens 1 and 2, arg1 carries the content and arg2 the callback, in the same
                // order the screen functions take them.
                PopupContent content = (PopupContent) arg1;
                Function0 onCancelClick = (Function0) arg2;
                StakingScreens.PopupScreen(content, onCancelClick, composer, $changed);
                return Unit.INSTANCE;
            }
            case 2: {
                StakingFaqState content = (StakingFaqState) arg1;
                Function1 onBackClick = (Function1) arg2;
                StakingFaqScreenKt.StakingFaqScreen(content, onBackClick, composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                WelmeTiaComponent mbComponent = (WelmeTiaComponent) arg1;
                CurrencyData toTab = (CurrencyData) arg2;
                WelmeTiaTransferMoneyScreenKt.WelmeTiaTransferMoneyScreen(mbComponent, toTab, composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
