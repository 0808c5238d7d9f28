package app.deposit.billing

import app.challenges.UserChallenges
import app.mapping.Mapper
import app.withdraw.GetWithdrawListResponse
import com.quavenor.leaderboard.ui.left_menu.benefits.info.LeaderboardBenefitsRootState

final class CastingFunction(
    val function: Function1<Any?, Any?>,
    val caseIndex: Int,
) : Mapper<Any?, Any?> {

    override fun apply(p0: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                return this.function.invoke(p0) as GetWithdrawListResponse
            }
            1 -> {
                return this.function.invoke(p0) as LeaderboardBenefitsRootState
            }
            else -> {
                return this.function.invoke(p0) as UserChallenges
            }
        }
    }
}
