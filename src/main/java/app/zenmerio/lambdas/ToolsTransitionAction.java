/*
 * Function0 whose kind selects the result: kind 0 builds a card panel transition for the tools
 * screen, and any other kind logs that a position was sold and returns Unit.
 */
package app.zenmerio.lambdas;

import androidx.transition.Transition;

import app.logging.Logger2;
import app.ui.Interpolators;

import com.quavenor.zenmerio.tools.ToolsFragment;
import com.quavenor.zenmerio.tools.transition.CardPanelTransition;
import com.quavenor.portfolio.list.PortfolioListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToolsTransitionAction implements Function0<Object> {
    public final int kind;

    public ToolsTransitionAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ToolsFragment.Companion companion = ToolsFragment.Companion;

                // A new transition is built on every call, lasting 250 ms with the standard
                // interpolator and limited to the view with the given id.
                Transition transition = new CardPanelTransition();
                transition.setDuration(250L);
                transition.setInterpolator(Interpolators.standard);
                transition.addTarget(2131427981);
                return transition;
            default:
                Logger2.info(PortfolioListViewModel.TAG, "Position has been sold", null);
                return Unit.INSTANCE;
        }
    }
}
