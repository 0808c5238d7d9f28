package com.quavenor.asset.repository

import app.chart.key.CandleKey
import com.quavenor.core.microservices.quoteshistory.response.CandlesCompact
import java.util.concurrent.ConcurrentHashMap

/** Keeps the last candles loaded for each chart key (asset, candle size and price type). */
object CandlesCache {
    private val candles = ConcurrentHashMap<CandleKey, CandlesCompact>()

    /** Keeps [value] as the candles of [key], in place of any kept before. */
    @JvmStatic
    fun put(key: CandleKey, value: CandlesCompact) {
        candles[key] = value
    }
}
