/*
 * Serves margin assets, instruments, expirations and leverages as Flowables over three
 * KeyedValueCache fields. Assets are keyed by activeId and passed through the brand-image
 * repository. The by-type instrument cache feeds the distinct map, the raw map and the leverage
 * stream. The by-asset cache feeds the two expiration filters.
 */
package com.quavenor.core.data.repository

import cache.KeyedValueCache
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.ext.timeoutWithFallback
import com.quavenor.core.microservices.trading.TradingMicroService
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.trading.response.leverage.LeverageInfo
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.combineToList
import com.quavenor.core.util.Optional
import io.reactivex.Flowable
import app.account.AssetBrandImagesRepository
import app.account.InstrumentRepository2

class MarginInstrumentRepositoryImpl(assetBrandImagesRepository: AssetBrandImagesRepository) : InstrumentRepository2 {

    /**
     * associateBy keeps the last asset when two share an activeId. Each new map replaces the
     * previous brand-image stream through switchMap.
     */
    private val assetCache = KeyedValueCache<InstrumentType, Optional<Map<Int, Asset>>, Map<Int, Asset>>(
            fetcher = { instrumentType ->
                TradingMicroService.getMs(instrumentType).assets()
                        .map { response -> response.assets.associateBy { it.activeId } }
                        .switchMap(assetBrandImagesRepository::setAssetBrandImages)
            }
    )

    /**
     * Instruments are grouped by activeId, so every list in this map holds instruments for one
     * asset.
     */
    private val marginInstrumentCache = KeyedValueCache<InstrumentType, Optional<Map<Int, List<MarginInstrumentData>>>, Map<Int, List<MarginInstrumentData>>>(
            fetcher = { instrumentType ->
                TradingMicroService.getMs(instrumentType).instruments<MarginInstrumentData>()
                        .map { response -> response.instruments.groupBy { it.activeId } }
            }
    )

    /**
     * The whole instrument list for the type is filtered to the one assetId in the key. No match
     * yields an empty list, not an error.
     */
    private val marginInstrumentByAssetCache = KeyedValueCache<Pair<Int, InstrumentType>, Optional<List<MarginInstrumentData>>, List<MarginInstrumentData>>(
            fetcher = { (assetId, instrumentType) ->
                TradingMicroService.getMs(instrumentType).instruments<MarginInstrumentData>()
                        .map { response -> response.instruments.filter { it.activeId == assetId } }
            }
    )

    override fun observeAssets(instrumentType: InstrumentType): Flowable<Map<Int, Asset>> {
        return assetCache[instrumentType]
    }

    override fun observeDistinctInstruments(instrumentType: InstrumentType): Flowable<Map<Int, List<MarginInstrumentData>>> {
        return marginInstrumentCache[instrumentType]
                .map { instruments -> instruments.filterValues { it.isNotEmpty() } }
                .distinctUntilChanged()
    }

    override fun observeMarginInstrumentsByAsset(assetId: Int, instrumentType: InstrumentType): Flowable<List<MarginInstrumentData>> {
        return marginInstrumentByAssetCache[assetId to instrumentType].timeoutWithFallback(emptyList(), 10L)
    }

    override fun observeInstrumentMap(instrumentType: InstrumentType): Flowable<Map<Int, List<MarginInstrumentData>>> {
        return marginInstrumentCache[instrumentType]
    }

    /**
     * An instrument with no expiration has a null type here, and a null type never equals the
     * non-null expirationType. Such instruments are therefore always dropped.
     */
    override fun observeInstrumentsByExpiration(assetId: Int, expirationType: ExpirationType, instrumentType: InstrumentType): Flowable<List<MarginInstrumentData>> {
        return observeMarginInstrumentsByAsset(assetId, instrumentType)
                .map { instruments ->
                    instruments.filter { instrument ->
                        instrument.getExpiration()?.type == expirationType
                    }
                }
                .distinctUntilChanged()
    }

    /**
     * All groups are flattened, and each instrument is turned into its own leverage stream, which
     * combineToList then joins. When the instrument map changes, switchMap discards the old
     * combination. distinct removes equal LeverageInfo values, so leverages L1, L1 and L2 become
     * [L1, L2].
     */
    override fun observeLeverages(instrumentType: InstrumentType, leverageStreamFactory: (MarginInstrumentData) -> Flowable<LeverageInfo>): Flowable<List<LeverageInfo>> {
        return marginInstrumentCache[instrumentType]
                .observeOn(RxSchedulers.computationScheduler)
                .map { instruments -> instruments.values.flatten().map(leverageStreamFactory) }
                .switchMap(::combineToList)
                .map { leverages -> leverages.distinct() }
    }

    /**
     * With an expiration given, an instrument is kept only if its expiration id matches. With none
     * given, only instruments with a non-null perpetual are kept. Unlike the by-type filter,
     * repeated equal lists are not suppressed.
     */
    override fun observeInstrumentsByTradingExpiration(assetId: Int, instrumentType: InstrumentType, expiration: TradingExpiration?): Flowable<List<MarginInstrumentData>> {
        return observeMarginInstrumentsByAsset(assetId, instrumentType)
                .map { instruments ->
                    instruments.filter { instrument ->
                        expiration?.let { exp -> instrument.getExpiration()?.id == exp.id }
                                ?: (instrument.getExpiration()?.perpetual != null)
                    }
                }
    }
}
