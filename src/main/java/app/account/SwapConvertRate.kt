package app.account

import com.quavenor.core.microservices.configuration.response.Currency
import java.math.BigDecimal

/**
 * The rate that converts an asset's currency into the balance [currency] (the currency a swap is
 * charged in), and [value], the rate as it is shown.
 */
data class SwapConvertRate(val rate: BigDecimal, val currency: Currency) {
    val value: String
        get() = rate.stripTrailingZeros().toPlainString()
}
