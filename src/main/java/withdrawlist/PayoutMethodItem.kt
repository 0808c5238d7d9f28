package withdrawlist

import app.di.providers.AmountFormat
import payout.PayoutMethod

/**
 * The row of one withdrawal [method]; its amounts are written with [format], and
 * [showRestrictionDescription] tells whether the row says why the method is restricted.
 */
data class PayoutMethodItem(
    val method: PayoutMethod,
    val format: AmountFormat,
    val showRestrictionDescription: Boolean,
) : PayoutListItem {
    fun method(): PayoutMethod = method
}
