package com.quavenor.fragment.trade

import app.popup.PopupRepositoryImpl
import app.tournaments.navigation.TournamentsNavigatorImpl
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.tournaments.impl.is_over.TournamentIsOverState

/** Opens the tournament screens from the trade room, through the tournaments' navigator. */
class TradeTournamentsRouter {

    private val navigator by lazy {
        val core = IQHorApplication.componentHolder.component as components.CoreComponent2
        TournamentsNavigatorImpl(PopupRepositoryImpl.instance, IDialogRouter.getInstance(), core.getLeftPanelRouter())
    }

    /** Shows the details popup of the tournament [tournamentId] over [fragment]. */
    fun openTournament(fragment: IQFragment, tournamentId: Long) {
        navigator.openTournamentDetailsPopup(tournamentId).invoke(fragment)
    }

    /** Shows over [fragment] that a tournament is over, as [state] tells it. */
    fun openTournamentIsOver(fragment: IQFragment, state: TournamentIsOverState) {
        navigator.createTournamentIsOverScreen(state).invoke(fragment)
    }
}
