package conversion

import com.quavenor.margin.calculations.MarginCalculations
import java.math.BigDecimal

/** Converts margin deal amounts between lots and units of the asset. */
object AmountConverter {
    /** [lots] of an asset traded by [calculations] in units of its base currency (lots times the lot size). */
    @JvmStatic
    fun toCentralRate(calculations: MarginCalculations, lots: BigDecimal): Double =
        lots.multiply(BigDecimal(calculations.multiplier())).toDouble()
}
