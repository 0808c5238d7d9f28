package leaderboardsource

import com.quavenor.core.microservices.leaderboard.response.LeaderBoardUserInfo
import com.quavenor.leaderboard.data.models.LeaderboardTopPosition
import leaderboard.LeaderboardParams

/** Puts the user's standing and the top list loaded for [params] together as [LeaderboardData]. */
class LeaderboardDataCombiner(@JvmField val params: LeaderboardParams) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(userInfo: Any?, topPositions: Any?): Any? =
        LeaderboardData(params, userInfo as LeaderBoardUserInfo, topPositions as List<LeaderboardTopPosition>)
}
