/*
 * Restart lambda that calls the Screen composable again with the captured state, three presenters,
 * two callbacks and the modifier. It takes the Composer and an Integer whose value is unused, and
 * returns Unit. It holds the values of one call so that Compose can repeat that call.
 */
package ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.kyc.lambdas.ActionSupplier;
import app.lambdas.IdentifierLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {

    public final State visibleState;

    public final CrossMarginPresenter contentModel;

    public final CrossMarginPresenter sideModel;

    public final CrossMarginPresenter panelModel;

    public final ActionSupplier assetInfo;

    public final IdentifierLambda settings;

    public final Modifier modifier;

    /**
     * Changed flags from the call being repeated; they are reused on each restart.
     */
    public final int changedFlags;

    public ComposeContentLambda(State state, CrossMarginPresenter content, CrossMarginPresenter side, CrossMarginPresenter panel, ActionSupplier action, IdentifierLambda identifier, Modifier modifier, int flags) {
        this.visibleState = state;
        this.contentModel = content;
        this.sideModel = side;
        this.panelModel = panel;
        this.assetInfo = action;
        this.settings = identifier;
        this.modifier = modifier;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Setting the low bit asks Compose to force this call to recompose, and updateChangedFlags
        // adjusts the stored flags for the restart; for example, stored flags 0 become 1 before
        // the adjustment.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        TournamentDetailsHeaderKt.Screen(visibleState, contentModel, sideModel, panelModel, assetInfo, settings, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
