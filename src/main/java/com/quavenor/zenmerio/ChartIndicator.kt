package com.quavenor.zenmerio

/**
 * The chart's catalogue of indicators under the name some of its callers give it: the same
 * [ChartIndicator2] (its [ChartIndicator2.indicators], and what chart templates are turned into
 * indicators against).
 */
typealias ChartIndicator = ChartIndicator2
