package app.quantity

import java.math.BigDecimal
import java.math.RoundingMode

/** Arithmetic on order quantities. */
object QuantityMath {
    /** [value] rounded half up to [precision] digits after the point, e.g. (2, 0.125) gives 0.13. */
    fun scale(precision: Int, value: BigDecimal): Double = value.setScale(precision, RoundingMode.HALF_UP).toDouble()
}
