package com.quavenor.tournaments.impl.details.screen.root.model

/** The leaderboard tab: the top participants and the user's own place (0 when not ranked). */
data class TournamentDetailsLeaderboard(
    val items: List<Item>,
    val userPlace: Int,
) {
    /** One row: place, participant name and tournament balance text. */
    data class Item(val place: Int, val name: String, val balance: String)

    companion object {
        @JvmField
        val DEFAULT = TournamentDetailsLeaderboard(emptyList(), 0)
    }
}
