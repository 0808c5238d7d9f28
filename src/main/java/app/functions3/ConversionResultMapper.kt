package app.functions3

import java.math.BigDecimal

/**
 * A conversion result mapping, chosen by [kind]. Case 0 takes the rate of a (rate, balance
 * currency) pair, as the conversion repository gives it.
 */
class ConversionResultMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as Pair<*, *>).first as BigDecimal
        else -> throw IllegalArgumentException("No conversion result mapping of kind $kind")
    }
}
