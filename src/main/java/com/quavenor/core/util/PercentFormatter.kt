package com.quavenor.core.util

import java.math.BigDecimal
import java.math.RoundingMode

/** Writes percent values, such as 85.00% or +1.25%, with a set number of decimals. */
object PercentFormatter {

    /** [number] percent with [precision] decimals, e.g. "85.00%"; with [showPlus], a positive value has its "+". */
    @JvmStatic
    fun format(number: Number, precision: Int, showPlus: Boolean): String {
        val value = number.toDouble()
        val text = decimals(Math.abs(value), precision)
        val sign = if (value < 0) "-" else if (showPlus && value > 0) "+" else ""
        return "$sign$text%"
    }

    /**
     * The size of [value] with [precision] decimals after the [sign] given (as
     * [app.util.TextFormatUtils.getSign] makes it), followed by "%" when [withPercentSign].
     */
    @JvmStatic
    fun formatWithSign(value: Double, precision: Int, sign: String, withPercentSign: Boolean): String {
        val text = sign + decimals(Math.abs(value), precision)
        return if (withPercentSign) "$text%" else text
    }

    private fun decimals(value: Double, precision: Int): String =
        BigDecimal.valueOf(value).setScale(precision, RoundingMode.HALF_UP).toPlainString()
}
