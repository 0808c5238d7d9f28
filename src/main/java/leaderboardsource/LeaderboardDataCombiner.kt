/*
 * Combines a user-info result and a top-positions list into one LeaderboardAllPositions, tagged
 * with the params they were loaded for.
 */
package leaderboardsource

import com.quavenor.core.microservices.leaderboard.response.LeaderBoardUserInfo
import com.quavenor.leaderboard.data.models.LeaderboardTopPosition
import leaderboard.LeaderboardAllPositions
import leaderboard.LeaderboardParams
import leaderboard.LeaderboardUserPosition

/** Puts the user's standing and the top list loaded for [params] together as [LeaderboardAllPositions]. */
class LeaderboardDataCombiner(@JvmField val params: LeaderboardParams) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(userInfo: Any?, topPositions: Any?): Any? =
        (userInfo as LeaderBoardUserInfo).let {
            // place() and profit() of the user info become the user position. A userInfo of any
            // other type throws ClassCastException.
            LeaderboardAllPositions(LeaderboardUserPosition(it.place(), it.profit()), topPositions as List<LeaderboardTopPosition>, params)
        }
}
