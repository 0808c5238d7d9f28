/*
 * Mode 0 converts a value into trader pips, and any other mode compares two InstrumentMapper
 * values.
 */
package app.pricing.calc

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.instruments.InstrumentMapper
import kotlin.math.pow

class PipsConverter(val mode: Int) : Function2<Any, Any, Any> {
    override fun invoke(o1: Any, o2: Any): Any {
        return when (mode) {
            0 -> {
                val value = o1 as Double
                val asset = o2 as Asset
                if (asset is MarginAsset) {
                    // Margin assets scale by their own divider.
                    return value * asset.pipsScaleDivider
                }
                // Other assets use 10^(digits − 1): with 5 digits, 0.0012 × 10000 = 12.
                return value * 10.0.pow((PipsCalculator.getPipsDigits(asset) - 1).toDouble())
            }
            else -> {
                val o1 = o1 as InstrumentMapper
                val o2 = o2 as InstrumentMapper
                // Two mappers are equal when their `content` values are equal.
                return (o1.content == o2.content)
            }
        }

    }
}
