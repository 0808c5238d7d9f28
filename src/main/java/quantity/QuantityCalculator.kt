package quantity

import com.quavenor.margin.calculations.MarginCalculations
import java.math.BigDecimal

/** Turns deal quantities into amounts of the underlying. */
object QuantityCalculator {

    /** [quantity] in units of the underlying: the quantity times the lot size of [params]. */
    @JvmStatic
    fun toAmount(params: MarginCalculations, quantity: BigDecimal): Double =
        quantity.multiply(BigDecimal.valueOf(params.lotSize())).toDouble()
}
