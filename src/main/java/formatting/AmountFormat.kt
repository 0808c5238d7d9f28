package formatting

import com.quavenor.core.util.formatAmount

/** How amounts of one currency are written: [precision] digits after the point, and the currency's [mask]. */
data class AmountFormat(val precision: Int, val mask: String) {
    fun format(amount: Double): String = amount.formatAmount(precision, mask)
}
