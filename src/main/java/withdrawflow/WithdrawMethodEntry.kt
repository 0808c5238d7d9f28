package withdrawflow

import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodLimitsV2
import payout.PayoutMethod

/** A method of the withdrawal screen: the [method], the [limits] of one payout with it, whether it is chosen at first. */
data class WithdrawMethodEntry(
    val method: PayoutMethod,
    val limits: PayoutCashboxMethodLimitsV2?,
    val isDefault: Boolean,
)
