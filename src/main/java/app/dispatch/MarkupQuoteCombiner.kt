package app.dispatch

import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.microservices.risks.response.markup.SpreadMarkup
import com.quavenor.core.util.Optional

/**
 * Makes the marked-up quote of an asset from the asset (optional, twice: as looked up by id and
 * as its map entry), its latest candle and its markup (optional): the candle's bid and ask, the
 * spread between them, and the markup kept for the asset. A quote of an asset that is gone from
 * the assets is still made.
 */
class MarkupQuoteCombiner(
    val expirationPeriod: Long,
    val expirationType: ExpirationType,
    val instrumentType: InstrumentType,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(asset: Any?, entryAsset: Any?, candleValue: Any?, markup: Any?): Any? {
        val candle = candleValue as Candle
        return MarkupQuote(
            candle.bid(),
            candle.ask(),
            candle.ask() - candle.bid(),
            0,
            // The candle's time is in milliseconds; the quote's in seconds.
            (candle.at() / 1000L).toInt(),
            expirationType,
            instrumentType,
            candle,
            (markup as Optional<*>).value as? SpreadMarkup,
        )
    }
}
