package com.quavenor.core.data.model

import java.math.BigDecimal
import java.math.RoundingMode

/** The sign of an amount as shown: plus, minus, or none for zero. */
enum class Sign {
    PLUS,
    MINUS,
    NONE;

    /** The text color of an amount with this sign (the res colors positive, negative, neutral). */
    fun color(): Int = when (this) {
        PLUS -> 0xFF4CAF50.toInt()
        MINUS -> 0xFFEF5350.toInt()
        NONE -> 0xFF9E9E9E.toInt()
    }

    companion object {
        /**
         * The sign of [value] as it shows with [minorUnits] digits after the point (all digits
         * when negative): a value that shows as zero has no sign. With [round], the value is
         * rounded half up to those digits; otherwise the extra digits are dropped.
         */
        @JvmStatic
        @JvmOverloads
        fun of(value: Double?, minorUnits: Int = -1, round: Boolean = false): Sign {
            if (value == null || value.isNaN()) return NONE
            val shown = if (minorUnits < 0 || value.isInfinite()) value else
                BigDecimal.valueOf(value).setScale(minorUnits, if (round) RoundingMode.HALF_UP else RoundingMode.DOWN).toDouble()
            return when {
                shown > 0.0 -> PLUS
                shown < 0.0 -> MINUS
                else -> NONE
            }
        }
    }
}
