package com.quavenor.zenmerio.model.chart

/** The chart settings a chart template keeps. */
class ChartConfig
