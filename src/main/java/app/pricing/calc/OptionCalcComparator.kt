/*
 * Mode 0 converts a value to pips for an asset, and any other mode compares two binary options for
 * equality.
 */
package app.pricing.calc

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.instruments.binary.BinaryOption
import com.quadcode.calc.PipsCalc

class OptionCalcComparator(val mode: Int) : Function2<Any, Any, Any> {
    override fun invoke(o1: Any, o2: Any): Any {
        return when (mode) {
            0 -> {
                val value = o1 as Double
                val asset = o2 as Asset
                // Margin assets use their own pipsScale with the flag true; other assets use
                // PipsCalculator's digits with the flag false.
                if (asset is MarginAsset) PipsCalc.convert(
                    value, asset.pipsScale,
                    true
                ) else PipsCalc.convert(value, PipsCalculator.getPipsDigits(asset), false)
            }
            else -> {
                val old = o1 as BinaryOption
                val new = o2 as BinaryOption
                // Options match on asset id and expiration alone, ignoring every other field.
                return (old.assetId == new.assetId && old.expiration == new.expiration)
            }
        }

    }
}
