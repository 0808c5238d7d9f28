/*
 * Every method returns a command or UI object instead of acting at once, and the commands typed as
 * functions of IQFragment are invoked later with the fragment they act on.
 */
package app.tournaments.navigation

import androidx.annotation.StringRes
import app.callbacks3.StateHandler
import app.callbacks5.CommonRxFunctions
import app.functions.UiActionFunction
import app.routing.Marker
import auth.VerifyResultHandler
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.tournaments.impl.is_over.TournamentIsOverState
import com.quavenor.tournaments.impl.no_money.TournamentsNoMoneySource

interface TournamentsNavigator : Marker {
    fun close(): Function1<IQFragment, Unit>

    fun createMessageAction(@StringRes msg: Int): ShowMessageAction

    fun createTournamentFooter(): CommonRxFunctions

    fun createTournamentHeader(): StateHandler

    fun createTournamentIsOverScreen(state: TournamentIsOverState): UiActionFunction

    fun createTournamentPanel(showClose: Boolean): VerifyResultHandler

    fun getDismissAction(): Function1<IQFragment, Unit>

    /**
     * In TournamentsNavigatorImpl, true makes dismissing the popup close the fragment, and false
     * leaves it open.
     */
    fun openNoMoneyPopup(source: TournamentsNoMoneySource, closeOnDismiss: Boolean): OpenTournamentsNoMoneyAction

    /**
     * In TournamentsNavigatorImpl this also closes the left panel hosting the fragment before the
     * details popup opens.
     */
    fun openTournamentDetailsFromPanel(instrumentActiveId: Long): OpenTournamentDetailsFromPanelAction

    fun openTournamentDetailsPopup(activeId: Long): OpenTournamentDetailsAction
}
