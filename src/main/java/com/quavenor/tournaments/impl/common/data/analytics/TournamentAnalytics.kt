package com.quavenor.tournaments.impl.common.data.analytics

/** Analytics of joining tournaments. */
interface TournamentAnalytics {
    /** Whether the user met the requirements to register in [tournamentId]. */
    fun logRequirementsStatus(tournamentId: Long, isMet: Boolean)
}
