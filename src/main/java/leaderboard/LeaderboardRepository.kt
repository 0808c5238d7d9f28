package leaderboard

import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.leaderboard.response.LeaderBoardUserInfo
import com.quavenor.leaderboard.data.models.LeaderboardTopPosition
import io.reactivex.Flowable

/** The traders' leaderboard. */
interface LeaderboardRepository {
    /** Emits now and again each time the leaderboard changes. */
    fun observeLeaderboard(): Flowable<Any>

    /** The top of the leaderboard chosen by [params]. */
    fun topPositions(params: LeaderboardParams): Flowable<List<LeaderboardTopPosition>>

    /** Where [account]'s user stands in the leaderboard chosen by [params]. */
    fun userInfo(params: LeaderboardParams, account: IQAccount): Flowable<LeaderBoardUserInfo>
}
