package filters

import com.quavenor.leaderboard.data.models.LeaderboardVipType

/** The leaderboard filter header's item for which traders are ranked; shown to VIP accounts only. */
data class VipItem(val vipType: LeaderboardVipType) : LeaderboardFilter {

    /** The text of the item: the traders it ranks. */
    val title: String get() = if (vipType == LeaderboardVipType.VIP) "VIP" else "All traders"
}
