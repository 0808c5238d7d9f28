package tournament.flow

import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import io.reactivex.Flowable
import tournament.requests.TournamentRequests

/** The tournaments of the user's tournament balances, as the server tells them. */
class TournamentBalanceSource(private val requests: TournamentRequests = TournamentRequests()) {

    /**
     * The tournament of the balance [balanceId] as it stands now, then again each time the server
     * tells it changed.
     */
    fun observe(balanceId: Long): Flowable<TournamentInfo> =
        requests.getTournamentByBalance(balanceId).flatMapPublisher { tournament ->
            Flowable.just(tournament).concatWith(requests.observeInfos().filter { it.id == tournament.id })
        }
}
