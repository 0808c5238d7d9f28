package app.withdrawal.mapper

import app.di.providers.AmountFormat
import app.withdrawal.PayoutMethodItem
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodTag
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodV2
import payout.PayoutMethod

/** Builds the rows of the withdrawal method list from the cashbox's methods; amounts are written with [format]. */
class CashboxMethodListStateMapper(val format: AmountFormat) {

    companion object {
        /**
         * Whether a group led by [method] gets the hint about offline (SEPA) bank transfers: a
         * cashbox method whose code names SEPA.
         */
        @JvmStatic
        fun requiresHint(method: PayoutMethod): Boolean =
            (method as? PayoutCashboxMethodV2)?.code?.contains("sepa", ignoreCase = true) == true
    }

    /**
     * Adds a row for each of [methods] to the group of its tag in [groups], keeping the order the
     * groups are first met in. A row says why its method is restricted when the whole list is
     * [restricted] or the method has restrictions of its own. Returns whether any row was added.
     */
    fun groupMethods(
        groups: LinkedHashMap<PayoutCashboxMethodTag, List<PayoutMethodItem>>,
        methods: List<PayoutMethod>,
        restricted: Boolean,
    ): Boolean {
        for (method in methods) {
            val showRestrictionDescription = restricted || !method.restrictions().isNullOrEmpty()
            groups[method.tag] = groups[method.tag].orEmpty() + PayoutMethodItem(method, format, showRestrictionDescription)
        }
        return methods.isNotEmpty()
    }
}
