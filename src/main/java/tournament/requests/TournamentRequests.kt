package tournament.requests

import com.quavenor.core.data.requests.ApiEvents
import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentParams
import com.quavenor.tournaments.impl.common.data.model.TournamentPosition
import com.quavenor.tournaments.impl.common.data.model.TournamentStatusInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentUserRegistered
import com.quavenor.tournaments.impl.common.data.model.TournamentWinners
import com.google.gson.JsonElement
import com.quavenor.tournaments.impl.common.data.model.TournamentLeaderboard
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/** The tournament service's events. */
class TournamentRequests {
    fun observeParams(): Flowable<TournamentParams> =
        ApiEvents.event(TournamentParams::class.java, "tournament-params-changed").build()

    fun observeUserRegistered(): Flowable<TournamentUserRegistered> =
        ApiEvents.event(TournamentUserRegistered::class.java, "tournament-user-registered").build()

    fun observeInfos(): Flowable<TournamentInfo> =
        ApiEvents.event(TournamentInfo::class.java, "tournament-changed").build()

    fun observeStatuses(): Flowable<TournamentStatusInfo> =
        ApiEvents.event(TournamentStatusInfo::class.java, "tournament-status-changed").build()

    fun observePositions(): Flowable<TournamentPosition> =
        ApiEvents.event(TournamentPosition::class.java, "tournament-position-changed").build()

    /** The tournament [tournamentId] as it stands now. */
    fun getTournament(tournamentId: Long): Single<TournamentInfo> =
        ApiRequests.request(TournamentInfo::class.java, "get-tournament")
            .param(tournamentId, "tournament_id")
            .exec()

    /** The tournament that the user's tournament balance [balanceId] belongs to, as it stands now. */
    fun getTournamentByBalance(balanceId: Long): Single<TournamentInfo> =
        ApiRequests.request(TournamentInfo::class.java, "get-tournament-by-balance")
            .param(balanceId, "user_balance_id")
            .exec()

    /** The winners of the finished tournament [tournamentId]. */
    fun getWinners(tournamentId: Long): Single<TournamentWinners> =
        ApiRequests.request(TournamentWinners::class.java, "get-tournament-winners")
            .param(tournamentId, "tournament_id")
            .exec()

    /** The winners of each tournament as they are announced; every tournament's, so the caller matches ids. */
    fun winnerUpdates(): Flowable<TournamentWinners> =
        ApiEvents.event(TournamentWinners::class.java, "tournament-winners-changed").build()

    /** Registers the user in the tournament [tournamentId]; completes once the server has taken it. */
    fun register(tournamentId: Long): Completable =
        ApiRequests.request(JsonElement::class.java, "register-tournament")
            .param(tournamentId, "tournament_id")
            .exec()
            .ignoreElement()

    /** Buys the user back into the tournament [tournamentId]; completes once the server has taken it. */
    fun rebuy(tournamentId: Long): Completable =
        ApiRequests.request(JsonElement::class.java, "rebuy-tournament")
            .param(tournamentId, "tournament_id")
            .exec()
            .ignoreElement()

    /** The leaderboard of the tournament [tournamentId] as it stands now. */
    fun getLeaderboard(tournamentId: Long): Single<TournamentLeaderboard> =
        ApiRequests.request(TournamentLeaderboard::class.java, "get-tournament-leaderboard")
            .param(tournamentId, "tournament_id")
            .exec()
}
