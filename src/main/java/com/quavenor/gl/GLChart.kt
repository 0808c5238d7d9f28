package com.quavenor.gl

/** The chart's GL renderer as the app drives it: whether it draws its frames. */
class GLChart {

    /** True while the chart draws. */
    @Volatile
    var drawEnabled: Boolean = true
        private set

    /** Turns drawing on (non-zero) or off (0). */
    fun commonSetDrawEnabled(enabled: Int) {
        drawEnabled = enabled != 0
    }

    /** Turns drawing on or off. */
    fun commonSetDrawEnabled(enabled: Boolean) {
        drawEnabled = enabled
    }

    /** True while the bet ticker is shown in its extended form. */
    @Volatile
    var betTickerExtended: Boolean = false
        private set

    /** Shows the bet ticker extended (true) or compact (false). */
    fun setBetTickerExtendedView(extended: Boolean) {
        betTickerExtended = extended
    }
}
