package ui

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.util.AmountFormatter
import java.text.DecimalFormat

/**
 * How a portfolio page shows its rows: the pattern of the count text, the count's number format,
 * and amounts in the account [currency].
 */
class PageState(
    val currency: Currency,
    val countPattern: String = "%s",
    val countFormat: DecimalFormat = DecimalFormat("#.##"),
) {
    fun formatAmount(value: Double): String = AmountFormatter.format(value, currency, false, false)

    fun formatPrice(value: Double, minorUnits: Int): String = AmountFormatter.format(value, minorUnits)
}
