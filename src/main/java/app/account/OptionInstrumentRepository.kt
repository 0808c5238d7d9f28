/*
 * Shares one cache of option instrument maps keyed by asset id and instrument type.
 */
package app.account

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.pricing.response.OptionInstrument
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.util.Optional
import expirations.ExpirationInstrumentsFilter
import io.reactivex.Flowable
import loaders.OptionInstrumentsLoader
import mappers.InstrumentsCollector
import rxcache.StreamCache

object OptionInstrumentRepository : OptionInstrumentsProvider {

    /**
     * Each key gets its stream from OptionInstrumentsLoader. Both methods below use the same key
     * for an asset, so they read the same cached entry.
     */
    val instrumentsCache: StreamCache<Pair<Int, InstrumentType>, Optional<Map<Long, OptionInstrument>>, Map<Long, OptionInstrument>> =
            StreamCache(OptionInstrumentsLoader(15))

    /**
     * Narrows the asset's cached instruments to a set, using ExpirationInstrumentsFilter with the
     * given expiration and asset.
     */
    override fun getOptionInstruments(asset: Asset, exp: TradingExpiration): Flowable<Set<OptionInstrument>> =
             instrumentsCache.get(Pair(asset.assetId, asset.instrumentType))
                 .map(ExpirationInstrumentsFilter(4, exp, asset))

    /**
     * Uses the same cache entry without the expiration filter and collects the instruments into a
     * mutable set.
     */
    override fun getInstrumentsForAsset(asset: Asset): Flowable<MutableSet<OptionInstrument>> =
        instrumentsCache.get(Pair(asset.assetId, asset.instrumentType))
            .map(InstrumentsCollector(12))
}
