package com.quavenor.core.gl

import java.util.concurrent.CopyOnWriteArrayList

/** Receives what the chart window asks of the screen showing it. */
open class ProChartCallback {

    /** Those that serve the chart's candle requests, in the order they were added. */
    private val candleSizeListeners = CopyOnWriteArrayList<CandlesRequestListener>()

    /** Lets [listener] serve the chart's candle requests until [removeCandleSizeChangeListener]. */
    fun addCandleSizeChangeListener(listener: CandlesRequestListener) {
        candleSizeListeners.addIfAbsent(listener)
    }

    fun removeCandleSizeChangeListener(listener: CandlesRequestListener) {
        candleSizeListeners.remove(listener)
    }

    /** Passes the chart's request for [count] candles of [size] seconds for the tab [tabIndex] on to the listeners. */
    fun onCandlesRequested(size: Int, count: Int, tabIndex: String) {
        candleSizeListeners.forEach { it.onCandlesRequested(size, count, tabIndex) }
    }
}
