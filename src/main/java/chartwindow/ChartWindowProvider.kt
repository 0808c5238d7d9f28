package chartwindow

import com.quavenor.core.gl.ChartWindow

/** Hands out the chart window the trade screens draw on: one for the app. */
object ChartWindowProvider {
    private val window: ChartWindow by lazy { ChartWindow() }

    @JvmStatic
    fun get(): ChartWindow = window
}
