package com.quavenor.tournaments.impl.common.data.analytics

import com.quavenor.tournaments.impl.no_money.TournamentsNoMoneySource

/** Analytics of joining tournaments. */
interface TournamentAnalytics {
    /** Whether the user met the requirements to register in [tournamentId]. */
    fun logRequirementsStatus(tournamentId: Long, isMet: Boolean)

    /** The user lacked the money to enter [tournamentId] from [source]. */
    fun trackNoMoney(tournamentId: Long, source: TournamentsNoMoneySource)

    /** The user asked to rebuy into [tournamentId]; [hasMoney] tells whether the money was there. */
    fun trackRebuy(tournamentId: Long, hasMoney: Boolean)

    /** The user asked to rebuy into [tournamentId] from [source] without the money for it. */
    fun trackRebuy(tournamentId: Long, source: TournamentsNoMoneySource) = trackRebuy(tournamentId, false)
}
