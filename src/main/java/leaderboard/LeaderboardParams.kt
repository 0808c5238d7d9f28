/*
 * Holds the leaderboard filter choices: VIP type, country and instrument type.
 */
package leaderboard

import com.quavenor.core.CoreServices
import com.quavenor.leaderboard.data.models.LeaderboardCountry
import com.quavenor.leaderboard.data.models.LeaderboardInstrumentType
import com.quavenor.leaderboard.data.models.LeaderboardVipType

/**
 * userId is not a constructor property, so equals, hashCode, copy and toString leave it out. It is
 * read from the signed-in account on every access.
 */
data class LeaderboardParams(
    val vipType: LeaderboardVipType,
    val country: LeaderboardCountry,
    val instrumentType: LeaderboardInstrumentType,
) {
    /** The user the leaderboard is shown to: the signed-in account. */
    val userId: Long
        get() = CoreServices.account().userId
}
