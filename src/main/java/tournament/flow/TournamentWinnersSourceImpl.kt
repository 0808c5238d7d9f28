package tournament.flow

import app.dispatch.ActionFunction
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.repository.TournamentRepositoryImpl
import io.reactivex.Completable
import io.reactivex.Flowable
import tournament.requests.TournamentRestClient

/**
 * The tournaments as the tournament service gives them: a tournament is loaded ("get-tournament")
 * and then followed through its events by [repository] ([TournamentInfoUpdater]); its winners are
 * the repository's winners stream (loaded, then as announced).
 */
class TournamentWinnersSourceImpl(@JvmField val repository: TournamentRepositoryImpl) : TournamentWinnersSource {

    override fun observeTournament(tournamentId: Long): Flowable<TournamentInfo> =
        repository.source.getTournament(tournamentId).toFlowable().switchMap { repository.observeTournament(it) }

    override fun observeInfo(tournamentId: Long): Flowable<*> = observeTournament(tournamentId)

    override fun observeInfoEvents(tournamentId: Long): Completable = observeInfo(tournamentId).ignoreElements()

    override fun observeWinners(tournamentId: Long): Flowable<*> = ActionFunction(repository, 7).invoke(tournamentId) as Flowable<*>

    override fun observeWinnerEvents(tournamentId: Long): Completable = observeWinners(tournamentId).ignoreElements()

    /** The tournaments' list, as the service answers it. */
    override fun observeAll(): Flowable<*> =
        TournamentRestClient.request(TournamentRepositoryImpl.LIST_REQUEST, null, null, true).toFlowable()
}
