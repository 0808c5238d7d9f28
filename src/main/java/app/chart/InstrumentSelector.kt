package app.chart

import chartwindow.ChartWindowProvider
import com.quavenor.core.gl.ChartWindow

/** Reaches the app's chart from code that has no view of it. */
object InstrumentSelector {
    /** The chart window the app draws its chart in. */
    @JvmStatic
    fun chartWindow(): ChartWindow = ChartWindowProvider.get()
}
