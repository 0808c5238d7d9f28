package leaderboard

import com.quavenor.leaderboard.data.models.LeaderboardCountry
import com.quavenor.leaderboard.data.models.LeaderboardInstrumentType
import com.quavenor.leaderboard.data.models.LeaderboardVipType

/**
 * Two params are equal only when all three fields match.
 */
data class LeaderboardParams(
    val vipType: LeaderboardVipType,
    val country: LeaderboardCountry,
    val instrumentType: LeaderboardInstrumentType,
)
