package filters

import com.quavenor.leaderboard.data.models.LeaderboardVipType

/** The leaderboard filter by which traders it ranks: everyone or VIP traders only ([vipType]). */
data class VipFilter(val vipType: LeaderboardVipType) : LeaderboardFilter
