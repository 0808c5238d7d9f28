package app.chart

import com.quavenor.core.gl.ChartWindow

/** Holds the chart window that its callbacks change. */
interface ChartWindowHolder {
    val chartWindow: ChartWindow
}
