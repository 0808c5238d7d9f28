package app.quotes

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.dto.entity.AssetQuote
import java.util.concurrent.ConcurrentHashMap

/**
 * The latest quote of each asset, by active id, filled from the candles as they come; one per
 * process ([getInstance]). A whole new map may replace [quotes].
 */
class QuoteCache {

    @JvmField
    var quotes: MutableMap<Int, AssetQuote> = ConcurrentHashMap()

    /**
     * Whether the quotes still fall inside the expiration window of [asset] that ends at [from]
     * ([to] is the window's length): true while no quote of the asset has come at or after its
     * end, and so while none has come at all.
     */
    fun isAvailable(asset: Asset, from: Long, to: Long): Boolean {
        val quote = quotes[asset.assetId] ?: return true
        return quote.time < from
    }

    companion object {
        private val INSTANCE = QuoteCache()

        @JvmStatic
        fun getInstance(): QuoteCache = INSTANCE
    }
}
