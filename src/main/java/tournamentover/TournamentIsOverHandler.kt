package tournamentover

import com.quavenor.tournaments.impl.is_over.TournamentIsOverState

/** Shows that a tournament is over: its [presenter] draws the state it is given. */
class TournamentIsOverHandler(val presenter: Presenter) {

    /** What draws a tournament's end on screen. */
    fun interface Presenter {
        fun render(state: TournamentIsOverState)
    }
}
