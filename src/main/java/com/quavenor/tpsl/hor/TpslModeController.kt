package com.quavenor.tpsl.hor

import android.widget.TextView

/**
 * Switches a limit's input between its two modes: [primary] shows the limit in the current [mode],
 * [secondary] in the other; [valueIn] gives the limit in a mode (null: none set), and [onChange]
 * is told the limit in the mode shown.
 */
class TpslModeController(
    var mode: Mode,
    val primary: TextView,
    val secondary: TextView,
    private val valueIn: (Mode) -> Double?,
    val onChange: (Double?) -> Unit,
) {
    /** How a limit is typed: as an amount or as a percent. */
    enum class Mode {
        AMOUNT,
        PERCENT;

        fun invert(): Mode = if (this == AMOUNT) PERCENT else AMOUNT
    }

    fun applyMode(mode: Mode) {
        this.mode = mode
    }

    /** The limit in the current mode. */
    fun currentValue(): Double? = valueIn(mode)

    /** Shows the limit in the current mode in [primary] and in the other mode in [secondary]. */
    fun render(primary: TextView, secondary: TextView) {
        primary.text = valueIn(mode)?.toString().orEmpty()
        secondary.text = valueIn(mode.invert())?.toString().orEmpty()
    }
}
