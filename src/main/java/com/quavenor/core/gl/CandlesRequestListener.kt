package com.quavenor.core.gl

/** Told when the chart needs candles of [size] seconds, [count] of them, for the tab [tabIndex]. */
interface CandlesRequestListener {
    fun onCandlesRequested(size: Int, count: Int, tabIndex: String)
}
