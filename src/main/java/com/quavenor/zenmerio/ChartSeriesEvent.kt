package com.quavenor.zenmerio

/** A chart's new series of values, as the chart sends it. */
data class ChartSeriesEvent(val series: List<Double>)
