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
}
