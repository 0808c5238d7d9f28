package tpslmath

import app.handlers.TpslModel

/** Arithmetic of the take profit and stop loss limits. */
object TpslMath {

    /**
     * Compares the loss limit of [instrument] with [margin]: 0 when they differ by less than
     * [tolerance] (or no limits are set), -1 when the limit is below the margin, 1 above it.
     */
    @JvmStatic
    fun compare(instrument: TpslModel.Instrument?, margin: Double, tolerance: Double): Int {
        if (instrument == null) return 0
        val difference = instrument.lossLimit - margin
        return when {
            Math.abs(difference) < tolerance -> 0
            difference < 0 -> -1
            else -> 1
        }
    }
}
