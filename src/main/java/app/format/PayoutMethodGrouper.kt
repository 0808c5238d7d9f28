/*
 * Builds payout list items grouped by method tag and reports whether every method in a batch is
 * restricted.
 */
package app.format

import app.di.providers.AmountFormat
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodTag
import payout.PayoutMethod
import withdrawlist.PayoutListItem
import withdrawlist.PayoutMethodItem

class PayoutMethodGrouper(
    val format: AmountFormat,
) {
    companion object {
        @JvmStatic
        fun PayoutMethod.hasRestrictions(): Boolean {
            // A null restrictions list counts as having no restrictions.
            return restrictions()?.isNotEmpty() ?: false
        }
    }

    fun LinkedHashMap<PayoutCashboxMethodTag, MutableList<PayoutListItem>>.addToGroups(
        methods: List<PayoutMethod>,
        category: Boolean,
    ): Boolean {
        var allDisabled = true
        for (method in methods) {
            // LinkedHashMap keeps groups in the order their tags first appear; a repeated tag
            // appends to its existing list.
            val group = getOrPut(method.tag) { mutableListOf() }
            val showRestrictionDescription = category || method.hasRestrictions()
            group += PayoutMethodItem(method, format, showRestrictionDescription)
            // Starts true, so an empty list returns true; one restricted method plus one
            // unrestricted method gives false.
            allDisabled = allDisabled && method.hasRestrictions()
        }
        return allDisabled
    }
}
