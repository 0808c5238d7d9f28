package leaderboardsource

import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.leaderboard.response.LeaderBoardUserInfo
import com.quavenor.leaderboard.data.models.LeaderboardTopPosition
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import leaderboard.LeaderboardParams
import leaderboard.LeaderboardRepository

/**
 * The app's leaderboard: each board is loaded from the server's [requests] and kept current by the
 * first commit's loading ([app.mapping2.TaggedFunction] 11), which hands every loaded board to [onData].
 */
object ServerLeaderboard : LeaderboardSource, LeaderboardRepository {
    override val requests: LeaderboardRequests = LeaderboardRequests.Server

    private val boards = BehaviorProcessor.create<LeaderboardData>()

    override fun onData(data: LeaderboardData) = boards.onNext(data)

    @Suppress("UNCHECKED_CAST")
    private fun load(params: LeaderboardParams): Flowable<LeaderboardData> =
        (app.mapping2.TaggedFunction(this, 11).invoke(params) as Flowable<LeaderboardData>)

    override fun observeLeaderboard(): Flowable<Any> = boards.map { it }

    override fun topPositions(params: LeaderboardParams): Flowable<List<LeaderboardTopPosition>> = load(params).map { it.topPositions }

    override fun userInfo(params: LeaderboardParams, account: IQAccount): Flowable<LeaderBoardUserInfo> = load(params).map { it.userInfo }
}
