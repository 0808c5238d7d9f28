package app.feed.callbacks

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.feed.response.FeedItem
import com.quavenor.core.microservices.feed.response.FeedListResponse
import com.quavenor.core.microservices.trading.response.asset.Asset
import io.reactivex.functions.BiFunction

/**
 * Joins the items of [feed] with the assets their buttons name: each time the instruments or the
 * assets (by instrument type, then by id) change, the feed items whose button names an asset that
 * is known, each with that asset. The instruments' value only marks the change.
 */
class FeedCombiner(val feed: FeedListResponse) :
    BiFunction<Any?, Map<InstrumentType, Map<Int, Asset>>, Map<FeedItem, Asset>> {

    override fun apply(instruments: Any?, assets: Map<InstrumentType, Map<Int, Asset>>): Map<FeedItem, Asset> {
        val result = LinkedHashMap<FeedItem, Asset>()
        for (item in feed.items) {
            val button = item?.button ?: continue
            val type = button.assetType?.toInstrumentType() ?: continue
            val asset = assets[type]?.get(button.getAssetId()) ?: continue
            result[item] = asset
        }
        return result
    }
}
