package com.quavenor.zenmerio

/** One series of the chart, under the name these callers import; one type with [ChartSeriesModels.ChartSeries]. */
typealias ChartSeries = ChartSeriesModels.ChartSeries
