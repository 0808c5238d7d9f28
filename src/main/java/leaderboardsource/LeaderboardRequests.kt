package leaderboardsource

import com.quavenor.core.microservices.leaderboard.response.LeaderBoardUserInfo
import com.quavenor.leaderboard.data.models.LeaderboardInstrumentType
import com.quavenor.leaderboard.data.models.LeaderboardTopPosition
import com.quavenor.leaderboard.data.models.LeaderboardTopPositionsChanged
import com.quavenor.leaderboard.data.models.LeaderboardVipType
import io.reactivex.Flowable
import io.reactivex.Single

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
}
