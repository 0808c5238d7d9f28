package com.quavenor.zenmerio

/** One tool of the chart's tool list, known by its [id]. */
open class ChartToolItem(val id: String)
