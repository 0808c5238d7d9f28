package leaderboardsource

import com.quavenor.core.IQAccount
import com.quavenor.leaderboard.data.models.LeaderboardTopPosition
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import leaderboard.LeaderboardAllPositions
import leaderboard.LeaderboardParams
import leaderboard.LeaderboardRepository
import leaderboard.LeaderboardUserPosition

/**
 * The app's leaderboard: each board is loaded from the server's [requests] and kept current by the
 * first commit's loading ([app.mapping2.TaggedFunction] 11), which hands every loaded board to [onData].
 */
object ServerLeaderboard : LeaderboardSource, LeaderboardRepository {
    override val requests: LeaderboardRequests = LeaderboardRequests.Server

    private val boards = BehaviorProcessor.create<LeaderboardAllPositions>()

    override fun onData(data: LeaderboardAllPositions) = boards.onNext(data)

    @Suppress("UNCHECKED_CAST")
    private fun load(params: LeaderboardParams): Flowable<LeaderboardAllPositions> =
        (app.mapping2.TaggedFunction(this, 11).invoke(params) as Flowable<LeaderboardAllPositions>)

    override fun observeLeaderboard(): Flowable<Any> = boards.map { it }

    override fun topPositions(params: LeaderboardParams): Flowable<List<LeaderboardTopPosition>> = load(params).map { it.topPositions }

    override fun userInfo(params: LeaderboardParams, account: IQAccount): Flowable<LeaderboardUserPosition> = load(params).map { it.userPosition }
}
