/*
 * Combines an asset with its currency: it stores the pair in the streams' asset cache, then
 * returns OrderDetails built from the stored order and both values.
 */
package app.functions9

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.details.streams.PendingDetailsStreams
import com.quavenor.portfolio.position.Order

class AssetCurrencyCombiner(val streams: PendingDetailsStreams, val order: Order?) :
    io.reactivex.functions.BiFunction<Asset, Currency, PendingDetailsStreams.OrderDetails> {
    override fun apply(asset: Asset, currency: Currency): PendingDetailsStreams.OrderDetails {
        streams.assetCache.put(asset, currency)
        // A null order throws here, after the cache write has already been done.
        return PendingDetailsStreams.OrderDetails(order!!, asset, currency)
    }
}
