/*
 * Every method only builds a command or UI object bound to this navigator or its arguments, so
 * nothing is shown or closed until the caller invokes the result. The action classes read
 * popupManager and leftPanelRouter back through the navigator they receive, so those properties
 * must stay visible to them.
 */
package app.tournaments.navigation

import androidx.annotation.StringRes
import app.callbacks3.StateHandler
import app.callbacks5.CommonRxFunctions
import app.di.LeftPanelRouter
import app.functions.ResultMapper
import app.functions.UiActionFunction
import app.lambda.ViewModelActionFunction
import app.popup.PopupRepository
import auth.VerifyResultHandler
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.tournaments.impl.is_over.TournamentIsOverState
import com.quavenor.tournaments.impl.no_money.TournamentsNoMoneySource

class TournamentsNavigatorImpl(
    val popupManager: PopupRepository,
    val dialogRouter: IDialogRouter,
    val leftPanelRouter: LeftPanelRouter
) : TournamentsNavigator {

    override fun createTournamentPanel(showClose: Boolean): VerifyResultHandler {
        return VerifyResultHandler(showClose, this)
    }

    override fun createTournamentHeader(): StateHandler {
        return StateHandler(this, 8)
    }

    override fun createTournamentFooter(): CommonRxFunctions {
        return CommonRxFunctions(3)
    }

    override fun openNoMoneyPopup(source: TournamentsNoMoneySource, closeOnDismiss: Boolean): OpenTournamentsNoMoneyAction {
        // closeOnDismiss is forwarded unchanged to the action, which hands it on to
        // DismissFragmentAction.
        return OpenTournamentsNoMoneyAction(this, source, closeOnDismiss)
    }

    override fun getDismissAction(): Function1<IQFragment, Unit> {
        // The cast checks only that the object is a Function1; its parameter types are erased, so
        // a wrong argument type would surface only on invocation.
        return ViewModelActionFunction(this, 7) as (IQFragment) -> Unit
    }

    override fun close(): Function1<IQFragment, Unit> {
        // Same erased cast as getDismissAction, but no navigator reference is passed in.
        return ResultMapper(7) as (IQFragment) -> Unit
    }

    override fun openTournamentDetailsPopup(activeId: Long): OpenTournamentDetailsAction {
        return OpenTournamentDetailsAction(this, activeId)
    }

    override fun createTournamentIsOverScreen(state: TournamentIsOverState): UiActionFunction {
        return UiActionFunction(3, state, this)
    }

    override fun openTournamentDetailsFromPanel(instrumentActiveId: Long): OpenTournamentDetailsFromPanelAction {
        // Opens the same popup as openTournamentDetailsPopup, but the action closes the left panel
        // first.
        return OpenTournamentDetailsFromPanelAction(this, instrumentActiveId)
    }

    override fun createMessageAction(@StringRes msg: Int): ShowMessageAction {
        // Needs no navigator state, because the action carries only the string resource id.
        return ShowMessageAction(msg)
    }
}
