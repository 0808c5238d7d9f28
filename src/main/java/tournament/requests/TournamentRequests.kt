package tournament.requests

import com.quavenor.core.data.requests.ApiEvents
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentParams
import com.quavenor.tournaments.impl.common.data.model.TournamentPosition
import com.quavenor.tournaments.impl.common.data.model.TournamentStatusInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentUserRegistered
import io.reactivex.Flowable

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
}
