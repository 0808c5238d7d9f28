package com.quavenor.tournaments.api

import com.quavenor.tournaments.impl.common.data.model.TournamentInfo

/** The deposit button of the tournament screens: in a tournament it leads to a rebuy rather than a deposit. */
interface TournamentsDepositButtonDelegate {

    /** Raised when the user has to rebuy into [tournament] (null when it is not known) rather than deposit. */
    class RebuyException @JvmOverloads constructor(
        private val tournament: TournamentInfo? = null,
    ) : Exception("Rebuy is needed to go on in the tournament") {
        fun tournament(): TournamentInfo? = tournament
    }
}
