package com.quavenor.core.util

/** Writes profit and loss amounts with their sign: a plus for a profit, a minus for a loss. */
object PnlTextFormatter {

    /** [text] (an amount without sign) as a profit: "+" before it. */
    @JvmStatic
    fun withPlus(text: CharSequence): String = "+$text"

    /** [text] (an amount without sign) as a loss: "-" before it. */
    @JvmStatic
    fun withMinus(text: CharSequence): String = "-$text"

    /**
     * [value] as a percent with [precision] digits after the point, e.g. 12.50%; with [showPlus]
     * a positive value gets a plus before it. A negative value keeps its minus.
     */
    @JvmStatic
    fun formatPercent(value: Double, precision: Int, showPlus: Boolean): String {
        val text = String.format(java.util.Locale.US, "%.${precision.coerceAtLeast(0)}f%%", value)
        return if (showPlus && value > 0) "+$text" else text
    }
}
