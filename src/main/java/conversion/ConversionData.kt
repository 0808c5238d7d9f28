package conversion

import java.math.BigDecimal

/** The conversion of a crypto deposit: the [rate] of one unit of the crypto currency in the fiat one. */
data class ConversionData(val rate: Rate) {
    /** A rate: how much fiat one unit of the crypto currency is worth ([value]). */
    data class Rate(val value: BigDecimal)
}
