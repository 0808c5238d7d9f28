package tournament.flow

import vo.Flowable
import vo.a_2

/**
 * Info and winners each come as a Flowable and as an a_2 form.
 */
interface TournamentWinnersSource {
    fun observeInfo(tournamentId: Long): Flowable<*>
    fun observeInfoEvents(tournamentId: Long): a_2
    fun observeWinners(tournamentId: Long): Flowable<*>
    fun observeWinnerEvents(tournamentId: Long): a_2
    fun observeAll(): Flowable<*>
}
