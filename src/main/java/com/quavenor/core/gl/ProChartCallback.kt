package com.quavenor.core.gl

import java.util.concurrent.CopyOnWriteArrayList

/** Receives what the chart window asks of the screen showing it. */
open class ProChartCallback {

    /** Told what the user does with the positions drawn on the chart, by their ids. */
    interface PositionCallback {
        fun onPositionSelected(positionId: String)
        fun onPositionDeselected(positionId: String)
        fun onPositionClicked(positionId: String)

        /** The user dragged the position's take profit or stop loss to [takeProfit] and [stopLoss]. */
        fun onTpslChanged(positionId: String, takeProfit: Double, stopLoss: Double)
        fun onPositionInfoClicked(positionId: String)
        fun onPositionMoved(positionId: String)

        /** The positions drawn on the chart are now those of [positions]. */
        fun onPositionsChanged(positions: Array<String>)
    }

    /** Those that serve the chart's candle requests, in the order they were added. */
    private val candleSizeListeners = CopyOnWriteArrayList<CandlesRequestListener>()

    /** Lets [listener] serve the chart's candle requests until [removeCandleSizeChangeListener]. */
    fun addCandleSizeChangeListener(listener: CandlesRequestListener) {
        candleSizeListeners.addIfAbsent(listener)
    }

    fun removeCandleSizeChangeListener(listener: CandlesRequestListener) {
        candleSizeListeners.remove(listener)
    }

    /** The candles loaded for the chart, each with the key (asset, size, price type) they were asked for. */
    val loadedCandles: io.reactivex.processors.PublishProcessor<Pair<app.chart.key.CandleKey, com.quavenor.core.microservices.quoteshistory.response.CandlesCompact>> =
        io.reactivex.processors.PublishProcessor.create()

    /** Passes the chart's request for [count] candles of [size] seconds for the tab [tabIndex] on to the listeners. */
    fun onCandlesRequested(size: Int, count: Int, tabIndex: String) {
        candleSizeListeners.forEach { it.onCandlesRequested(size, count, tabIndex) }
    }

    companion object {
        /** Hands the [candles] loaded for [key] to the chart of [callback] ([loadedCandles]). */
        @JvmStatic
        fun handleCandles(
            callback: ProChartCallback,
            key: app.chart.key.CandleKey,
            candles: com.quavenor.core.microservices.quoteshistory.response.CandlesCompact
        ) {
            callback.loadedCandles.onNext(key to candles)
        }

        /** Runs [handler] with [value], a message of the chart. */
        @JvmStatic
        fun handle(handler: ProChartHandler, value: Any?) {
            handler.invoke(value)
        }

        /** Runs the chart's [callback] with [value], a message of the chart. */
        @JvmStatic
        fun invokeCallback(callback: ChartCallbackFunction, value: Any?) {
            callback.invoke(value)
        }
    }
}
