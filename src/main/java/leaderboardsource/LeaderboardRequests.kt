package leaderboardsource

import com.quavenor.core.microservices.leaderboard.response.LeaderBoardUserInfo
import com.quavenor.leaderboard.data.models.LeaderboardInstrumentType
import com.quavenor.leaderboard.data.models.LeaderboardTopPosition
import com.quavenor.leaderboard.data.models.LeaderboardTopPositionsChanged
import com.quavenor.leaderboard.data.models.LeaderboardVipType
import io.reactivex.Flowable
import io.reactivex.Single
import com.quavenor.core.data.requests.ApiEvents
import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.core.microservices.leaderboard.response.LeaderBoardUserInfoResponse

/**
 * The server's leaderboard requests, for the board of [LeaderboardVipType], a country (its id; 0
 * is the whole world) and an instrument type.
 */
interface LeaderboardRequests {
    /** The user's standing on that board. */
    fun loadLeaderboard(
        vipType: LeaderboardVipType,
        countryId: Long,
        instrumentType: LeaderboardInstrumentType,
    ): Single<LeaderBoardUserInfo>

    /** The board's top list. */
    fun loadTopPositions(
        vipType: LeaderboardVipType,
        countryId: Long,
        instrumentType: LeaderboardInstrumentType,
    ): Single<List<LeaderboardTopPosition>>

    /** The server's news that a top list changed, for any board. */
    fun observeTopPositionsChanged(): Flowable<LeaderboardTopPositionsChanged>

    /** The requests over the app's socket; the user's standing is the answer's entry "0" ([app.callbacks4.DispatchFunction]). */
    object Server : LeaderboardRequests {
        override fun loadLeaderboard(vipType: LeaderboardVipType, countryId: Long, instrumentType: LeaderboardInstrumentType) =
            ApiRequests.request(LeaderBoardUserInfoResponse::class.java, "get-leaderboard-user-info")
                .param(vipType.name.lowercase(), "vip_type").param(countryId, "country_id").param(instrumentType.type, "instrument_type")
                .exec().map { app.callbacks4.DispatchFunction(11).invoke(it) as LeaderBoardUserInfo }

        override fun loadTopPositions(vipType: LeaderboardVipType, countryId: Long, instrumentType: LeaderboardInstrumentType) =
            ApiRequests.request(Array<LeaderboardTopPosition>::class.java, "get-leaderboard-top-positions")
                .param(vipType.name.lowercase(), "vip_type").param(countryId, "country_id").param(instrumentType.type, "instrument_type")
                .exec().map { it.toList() }

        override fun observeTopPositionsChanged(): Flowable<LeaderboardTopPositionsChanged> =
            ApiEvents.event(LeaderboardTopPositionsChanged::class.java, "leaderboard-top-positions-changed").build()
    }
}
