package app.withdrawnav

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.withdraw.response.PayoutInProgressV2
import com.quavenor.core.microservices.withdraw.response.UserPayoutSettings
import com.quavenor.core.microservices.withdraw.response.WithdrawMethodType
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
import com.quavenor.withdraw.navigator.MethodAlertData
import com.quavenor.withdraw.verify.VerificationWarning

/**
 * What the withdrawal flow shows: the payout [methods] in their order, the user's [settings], the
 * [balanceData] paid out from, whether refunds come first ([type]), the warning each method shows
 * instead of being chosen ([alerts]; methods without one are absent), the active verification
 * [warnings], whether it is still loading, the payouts still being processed ([status]) and whether
 * payouts are open to the user at all ([isEnabled]).
 */
data class WithdrawNavigatorState(
    val methods: List<CommonBaseWithdrawMethod>,
    val settings: UserPayoutSettings,
    val balanceData: BalanceData,
    val type: WithdrawMethodType,
    val alerts: Map<CommonBaseWithdrawMethod, MethodAlertData>,
    val warnings: List<VerificationWarning>,
    val isLoading: Boolean,
    val status: List<PayoutInProgressV2>,
    val isEnabled: Boolean
)
