/*
 * Groups the user's own leaderboard position, the top positions and the filter parameters into one
 * value.
 */
package leaderboard

import com.quavenor.leaderboard.data.models.LeaderboardTopPosition

data class LeaderboardAllPositions(
    val userPosition: LeaderboardUserPosition,
    val topPositions: List<LeaderboardTopPosition>,
    val params: LeaderboardParams,
)
