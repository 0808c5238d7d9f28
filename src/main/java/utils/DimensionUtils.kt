package utils

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounding of the values shown in the portfolio rows. */
object DimensionUtils {
    /** [value] rounded half up to [SCALE] decimal places, so a row never shows float noise. */
    @JvmStatic
    fun scale(value: Double): Double = BigDecimal.valueOf(value).setScale(SCALE, RoundingMode.HALF_UP).toDouble()

    private const val SCALE = 2
}
