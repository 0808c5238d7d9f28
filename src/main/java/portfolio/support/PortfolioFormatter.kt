/*
 * Builds display strings from localized resources: a labelled date for a quantity, and a min/max
 * price range through AmountFormatter.
 */
package portfolio.support

import com.quavenor.core.CoreServices
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.DateFormats

object PortfolioFormatter {
    @JvmStatic
    fun formatQuantity(quantity: Long): String = CoreServices.getString(2132083701) + " " + DateFormats.formatDate(quantity)

    // Non-positive bounds are shown as the empty value.
    @JvmStatic
    fun formatRange(numbersAfterComma: Int, min: Double?, max: Double?): String {
        // takeIf drops zero and negative bounds. For example, min = 0.0 and max = 12.5 gives the
        // placeholder, then " / ", then the formatted 12.5.
        val minFormattedPrice = min?.takeIf { it > 0.0 }?.let {
            AmountFormatter.formatAmount(it, numbersAfterComma, false, false, false, null, 254)
        }
        val maxFormattedPrice = max?.takeIf { it > 0.0 }?.let {
            AmountFormatter.formatAmount(it, numbersAfterComma, false, false, false, null, 254)
        }
        // When both bounds are missing, the placeholder appears once rather than on both sides of
        // " / ".
        if (minFormattedPrice == null && maxFormattedPrice == null) {
            return CoreServices.getString(2132082770)
        }
        return (minFormattedPrice ?: CoreServices.getString(2132082770)) +
            " / " +
            (maxFormattedPrice ?: CoreServices.getString(2132082770))
    }
}
