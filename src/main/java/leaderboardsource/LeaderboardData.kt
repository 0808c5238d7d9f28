package leaderboardsource

import com.quavenor.core.microservices.leaderboard.response.LeaderBoardUserInfo
import com.quavenor.leaderboard.data.models.LeaderboardTopPosition
import leaderboard.LeaderboardParams

/** One leaderboard as loaded for [params]: the user's standing ([userInfo]) and the [topPositions]. */
data class LeaderboardData(
    val params: LeaderboardParams,
    val userInfo: LeaderBoardUserInfo,
    val topPositions: List<LeaderboardTopPosition>,
)
