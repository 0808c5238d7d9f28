package app.dispatch

import com.quavenor.asset.markup.MarkupManager
import com.quavenor.asset.model.MarkupQuote

/**
 * Makes the marked-up quotes stream of a [QuotesManagerImpl.MarkupQuoteKey] for the quotes
 * [manager]: one quote per candle of the key's asset and size and per markups map of its type
 * ([MarkupManager.getMarkups]), with the candle's bid and ask, the spread between them, and the
 * asset's markup in that map (none when it has none).
 */
class MarkupQuoteSupplierFactory(@JvmField val manager: QuotesManagerImpl, @JvmField val kind: Int) : (QuotesManagerImpl.MarkupQuoteKey) -> Any? {

    override fun invoke(key: QuotesManagerImpl.MarkupQuoteKey): Any? =
        // Made again with each markups map of the asset's type that the server gives.
        io.reactivex.Flowable.combineLatest(manager.getCandles(key.assetId, key.candleSize), MarkupManager.getMarkups(key.instrumentType)) { candle, kept ->
            MarkupQuote(
                candle.bid(),
                candle.ask(),
                candle.ask() - candle.bid(),
                0,
                // The candle's time is in milliseconds; the quote's in seconds.
                (candle.at() / 1000L).toInt(),
                key.expirationType,
                key.instrumentType,
                candle,
                MarkupManager.markupIn(kept, key.assetId),
                key.leverage,
            )
        }
}
