/*
 * Holds mutable method and one-click lists, payout settings, available balance, optional
 * all-method restriction ids and billing info. CashboxData keeps the same fields except settings
 * and balance, with read-only lists.
 */
package app.withdraw.cashbox

import app.billing.BillingInfo
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.microservices.withdraw.response.BillingRestrictionId
import com.quavenor.core.microservices.withdraw.response.UserPayoutSettings
import com.quavenor.core.microservices.withdraw.response.UvRestrictionId

data class RawWithdrawRepositoryMethodsData(
    val methods: ArrayList<*>,
    val oneClicks: ArrayList<*>,
    val payoutSettings: UserPayoutSettings,
    val balanceData: AvailableBalanceData,
    val billingAllMethodsRestrictionIds: List<BillingRestrictionId>?,
    val uvAllMethodsRestrictionIds: List<UvRestrictionId>?,
    val billingInfo: BillingInfo,
    val billingInfoExists: Boolean
)
