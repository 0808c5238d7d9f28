package app.dispatch

import com.quavenor.core.microservices.quotes.response.Candle

/** Makes the spot quotes stream of an asset id for the quotes [manager]: its candles of the smallest size. */
class QuoteSupplierFactory(@JvmField val manager: QuotesManagerImpl, @JvmField val kind: Int) : (Int) -> Any? {
    override fun invoke(assetId: Int): Any? = manager.getCandles(assetId, Candle.SIZES[0])
}
