package tournamentlist

/** What the tournament list shows. */
sealed class TournamentListState {
    /** The tournaments that are on ([active]) and those that are over ([finished]). */
    data class Content(val active: List<Any>, val finished: List<Any>) : TournamentListState()
}
