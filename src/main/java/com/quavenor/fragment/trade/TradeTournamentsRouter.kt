package com.quavenor.fragment.trade

import app.popup.PopupRepositoryImpl
import app.popup.observePopupSimple
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.popups_api.TournamentDetailsPopup

/** Opens the tournament screens from the trade room, through the app's popups. */
class TradeTournamentsRouter {

    /** Shows the details popup of the tournament [tournamentId] over [fragment]. */
    fun openTournament(fragment: IQFragment, tournamentId: Long) {
        observePopupSimple(PopupRepositoryImpl.instance, TournamentDetailsPopup(tournamentId), fragment)
    }
}
