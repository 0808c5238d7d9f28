package withdraw

import app.billing.BillingInfo
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.microservices.withdraw.response.UserPayoutSettings

/**
 * What the withdrawal screen lists: the [withdrawMethods] and [oneClicks] the user may choose, the
 * payout settings, the balance that can be withdrawn, each method's commission by the method's key
 * ([commissions]), the institutions whose withdrawals need a confirmation, and the billing details
 * (whether the user has given them: [billingInfoExists]).
 */
data class WithdrawMethodsData(
    val withdrawMethods: List<WithdrawMethodData>,
    val oneClicks: List<OneClickData>,
    val payoutSettings: UserPayoutSettings,
    val availableBalance: AvailableBalanceData,
    val commissions: Map<*, *>,
    val confirmInstitutions: Set<*>,
    val billingInfo: BillingInfo,
    val billingInfoExists: Boolean,
)
