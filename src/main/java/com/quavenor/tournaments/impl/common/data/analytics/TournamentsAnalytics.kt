package com.quavenor.tournaments.impl.common.data.analytics

/** Analytics of the tournament details screen. */
interface TournamentsAnalytics {
    fun onInformationTabClick(tournamentId: Long)

    fun onLeaderboardTabClick(tournamentId: Long)
}
