package benefits

import com.quavenor.leaderboard.data.models.LeaderboardBenefitsParams
import leaderboard.LeaderboardParams

/** Whether the benefits apply to the leaderboard's filter. */
class BenefitsValidator {
    /** True when [params] exist and each of their set values matches [filter]; unset values match any. */
    fun isApplicable(params: LeaderboardBenefitsParams?, filter: LeaderboardParams): Boolean {
        if (params == null) return false
        return (params.vipType == null || params.vipType == filter.vipType) &&
            (params.country == null || params.country == filter.country) &&
            (params.instrumentType == null || params.instrumentType == filter.instrumentType)
    }
}
