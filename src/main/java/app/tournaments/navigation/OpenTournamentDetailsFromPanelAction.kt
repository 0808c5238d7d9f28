/*
 * Given a fragment, first closes the left panel that hosts it, then shows the tournament details
 * popup for activeId tied to the same fragment.
 */
package app.tournaments.navigation

import app.lambda.FragmentUtils
import app.popup.observePopupSimple
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.popups_api.TournamentDetailsPopup

class OpenTournamentDetailsFromPanelAction(val navigator: TournamentsNavigatorImpl, val activeId: Long) :
    Function1<IQFragment, Unit> {

    override fun invoke(fragment: IQFragment) {
        navigator.leftPanelRouter.close(FragmentUtils.hostOf(fragment))
        observePopupSimple(navigator.popupManager, TournamentDetailsPopup(activeId), fragment)
    }
}
