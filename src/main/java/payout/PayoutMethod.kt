package payout

import com.quavenor.core.microservices.withdraw.response.BillingRestrictionId
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodTag

/** A way to withdraw money: the group it is listed in ([tag]) and what keeps the user from it, if anything. */
interface PayoutMethod {
    val tag: PayoutCashboxMethodTag

    /** Why the method can't be used now; null or empty when it can. */
    fun restrictions(): List<Any>?

    /** The billing restrictions that keep the user from this method; null when there are none. */
    fun restrictionIds(): List<BillingRestrictionId>? = null
}
