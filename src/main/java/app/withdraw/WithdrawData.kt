package app.withdraw

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodLimitsV2
import com.quavenor.core.microservices.withdraw.response.PayoutInProgressV2
import com.quavenor.core.microservices.withdraw.response.UserPayoutSettings
import com.quavenor.core.microservices.withdraw.response.adapter.CommonOneClickWithdrawMethod
import com.quavenor.core.microservices.withdraw.response.adapter.CommonWithdrawMethod
import com.quavenor.withdraw.verify.VerificationWarning

/**
 * What the withdrawal flow is built from: the [balanceData] paid out from, the cashbox's [methods]
 * and the user's [oneClickMethods], the least and most of one payout with each method
 * ([methodLimits], by method id), the user's payout [settings], the verification [warnings], the
 * payouts still being processed ([status]) and whether payouts are open to the user ([isEnabled]).
 */
data class WithdrawData(
    val balanceData: BalanceData,
    val methods: List<CommonWithdrawMethod>,
    val oneClickMethods: List<CommonOneClickWithdrawMethod>,
    val methodLimits: Map<Long, PayoutCashboxMethodLimitsV2>,
    val settings: UserPayoutSettings,
    val warnings: List<VerificationWarning>,
    val status: List<PayoutInProgressV2>,
    val isEnabled: Boolean
)
