package conversions

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.util.AmountFormatter
import java.math.BigDecimal

/** Converts one value into another, chosen by [kind]: 6 writes a margin and its currency as the amount shown. */
class ValueConverters(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            6 -> {
                val (margin, currency) = value as Pair<*, *>
                AmountFormatter.formatAmount(margin as BigDecimal, currency as Currency)
            }
            else -> throw IllegalArgumentException("Unknown converter kind $kind")
        }
}
