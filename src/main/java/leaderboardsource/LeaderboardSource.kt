package leaderboardsource

import leaderboard.LeaderboardAllPositions

/**
 * Loads a leaderboard through [requests]: the user's standing and the top positions, kept current
 * as the server tells of changes; each combined result is handed to [onData].
 */
interface LeaderboardSource {
    val requests: LeaderboardRequests

    /** Takes the latest leaderboard [data] loaded. */
    fun onData(data: LeaderboardAllPositions)
}
