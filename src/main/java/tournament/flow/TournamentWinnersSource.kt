/*
 * Declares the streams a consumer reads for a tournament's info and winners. The Flowable methods
 * carry values, all untyped except observeTournament, while the Completable methods signal only
 * completion or error.
 */
package tournament.flow

import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import io.reactivex.Flowable
import io.reactivex.Completable

interface TournamentWinnersSource {
    fun observeInfo(tournamentId: Long): Flowable<*>
    fun observeInfoEvents(tournamentId: Long): Completable
    fun observeWinners(tournamentId: Long): Flowable<*>
    fun observeWinnerEvents(tournamentId: Long): Completable
    fun observeAll(): Flowable<*>

    /** The tournament with [tournamentId], then again on each change. */
    fun observeTournament(tournamentId: Long): Flowable<TournamentInfo>
}
