package com.quavenor.zenmerio

/** The models of the series the chart draws. */
object ChartSeriesModels {
    /** One series of the chart: its [values] in order. */
    data class ChartSeries(val values: List<*>) {
        /** The same as [values]. */
        fun value(): List<*> = values
    }
}
