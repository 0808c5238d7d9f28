package com.quavenor.tournaments.impl.details.screen.root.model

/** Tabs of the details screen. */
enum class TournamentDetailsTab {
    INFORMATION,
    LEADERBOARD;

    companion object {
        /** The tabs in the order they are shown. */
        val TOURNAMENT_DETAILS_TABS: List<TournamentDetailsTab> = listOf(INFORMATION, LEADERBOARD)
    }
}
