package app.market

import app.dispatch.QuotesSource

/** Where the chart's candles come from: the app's quotes ([api]); [source] is the one the chart uses. */
class Candles(val api: QuotesSource) {

    companion object {
        /** The candles of the app's own quotes source. */
        @JvmStatic
        val source: Candles by lazy { Candles(QuotesSource.QuotesSourceImpl) }
    }
}
