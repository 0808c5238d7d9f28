/*
 * Holds an immutable cashbox snapshot: method and one-click lists, optional restriction ids that
 * apply to all methods, and billing info with a flag saying whether it exists.
 */
package app.withdraw.cashbox

import app.billing.BillingInfo
import com.quavenor.core.microservices.withdraw.response.BillingRestrictionId
import com.quavenor.core.microservices.withdraw.response.UvRestrictionId

data class CashboxData(
    val methods: List<*>,
    val oneClicks: List<*>,
    val billingAllMethodsRestrictionIds: List<BillingRestrictionId>?,
    val uvAllMethodsRestrictionIds: List<UvRestrictionId>?,
    val billingInfo: BillingInfo,
    val billingInfoExists: Boolean
)
