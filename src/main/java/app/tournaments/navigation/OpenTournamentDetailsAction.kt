/*
 * Given a fragment, shows the tournament details popup for activeId through the navigator's popup
 * manager, tied to that fragment.
 */
package app.tournaments.navigation

import app.popup.observePopupSimple
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.popups_api.TournamentDetailsPopup

class OpenTournamentDetailsAction(val navigator: TournamentsNavigatorImpl, val activeId: Long) :
    Function1<IQFragment, Unit> {

    override fun invoke(fragment: IQFragment) {
        observePopupSimple(navigator.popupManager, TournamentDetailsPopup(activeId), fragment)
    }
}
