package com.quavenor.core.data.model

import com.quavenor.R
import com.quavenor.core.CoreServices
import java.math.BigDecimal
import java.math.RoundingMode

/** The sign of an amount as the screens show it: up (green), down (red) or none. */
enum class Sign {
    PLUS,
    MINUS,
    NONE;

    /** The text color of amounts of this sign. */
    fun color(): Int = when (this) {
        PLUS -> CoreServices.getColor(R.color.green)
        MINUS -> CoreServices.getColor(R.color.red)
        NONE -> CoreServices.getColor(R.color.white)
    }

    companion object {
        /**
         * The sign of [value] rounded to [minorUnits] digits: a value that rounds to zero is
         * [NONE] when [zeroIsNone], otherwise [PLUS]; no value is [NONE].
         */
        @JvmStatic
        @JvmOverloads
        fun of(value: Double?, minorUnits: Int = 2, zeroIsNone: Boolean = true): Sign {
            if (value == null || value.isNaN()) return NONE
            val rounded = BigDecimal.valueOf(value).setScale(minorUnits.coerceAtLeast(0), RoundingMode.HALF_UP)
            return when {
                rounded.signum() > 0 -> PLUS
                rounded.signum() < 0 -> MINUS
                zeroIsNone -> NONE
                else -> PLUS
            }
        }

        /**
         * The sign of an amount of the currency of [symbol]: the symbol only names the currency,
         * so [value] is rounded to 2 digits as by [of].
         */
        @JvmStatic
        fun of(value: Double?, @Suppress("UNUSED_PARAMETER") symbol: String, zeroIsNone: Boolean): Sign =
            of(value, 2, zeroIsNone)
    }
}
