package leaderboard

/** The user's own place on the leaderboard; [position] 0 when the user is not ranked. */
data class LeaderboardUserPosition(val position: Int, val profit: Double)
