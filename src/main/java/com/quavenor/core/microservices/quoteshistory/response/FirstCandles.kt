package com.quavenor.core.microservices.quoteshistory.response

import com.quavenor.core.microservices.quotes.response.Candle

/**
 * The first candle of an asset for each candle size (in seconds), as the quotes history server
 * sends them.
 */
class FirstCandles(val candles: Map<Int, Candle> = emptyMap()) {
    companion object {
        /** The earliest start among [firstCandles]' candles, in seconds; 0 when there are none. */
        @JvmStatic
        fun compute(firstCandles: FirstCandles): Long =
            firstCandles.candles.values.minOfOrNull { it.from() } ?: 0L
    }
}
