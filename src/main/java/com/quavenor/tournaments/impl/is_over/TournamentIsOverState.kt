package com.quavenor.tournaments.impl.is_over

/** What the user is told when a tournament ends: that it is over, or that the user won [TournamentIsOverYouWin.prize]. */
sealed class TournamentIsOverState {
    abstract val tournamentId: Long
    abstract val title: String
}

/** The tournament [title] is over. */
data class TournamentIsOver(
    override val tournamentId: Long,
    override val title: String,
) : TournamentIsOverState()

/** The tournament [title] is over and the user won [prize] (formatted with its currency). */
data class TournamentIsOverYouWin(
    override val tournamentId: Long,
    override val title: String,
    val prize: String,
) : TournamentIsOverState()
