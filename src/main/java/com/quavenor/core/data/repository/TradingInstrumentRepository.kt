/*
 * Serves trading assets, in two keyings, and leverage maps as Flowables, each from a
 * KeyedValueCache per instrument type. Both asset caches read the same microservice assets() call
 * for the type and apply brand images through switchMap. The leverage cache follows the
 * microservice's leverage-change stream.
 */
package com.quavenor.core.data.repository

import cache.KeyedValueCache
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.TradingMicroService
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.leverage.LeverageInfo
import com.quavenor.core.microservices.trading.response.leverage.LeverageKey
import com.quavenor.core.util.Optional
import io.reactivex.Flowable
import app.account.AssetBrandImagesRepository
import repositories.TradingRepository

class TradingInstrumentRepository(assetBrandImagesRepository: AssetBrandImagesRepository) : TradingRepository {

    /**
     * Assets are keyed by activeId, and if two assets share an activeId, the later one in list
     * order wins.
     */
    private val assetCache = KeyedValueCache<InstrumentType, Optional<Map<Int, Asset>>, Map<Int, Asset>>(
            { instrumentType ->
                TradingMicroService.getMs(instrumentType).assets()
                        .map { assets -> assets.associateBy { it.activeId } }
                        .switchMap(assetBrandImagesRepository::setAssetBrandImages)
            }
    )

    /**
     * The same assets are keyed by underlyingId, and when several assets share an underlyingId,
     * only the last one remains.
     */
    private val underlyingAssetCache = KeyedValueCache<InstrumentType, Optional<Map<Int, Asset>>, Map<Int, Asset>>(
            { instrumentType ->
                TradingMicroService.getMs(instrumentType).assets()
                        .map { assets -> assets.associateBy { it.underlyingId } }
                        .switchMap(assetBrandImagesRepository::setAssetBrandImages)
            }
    )

    /**
     * Change events with an empty leverage map are filtered out, so subscribers never receive an
     * empty map from this cache.
     */
    private val leverageCache = KeyedValueCache<
            InstrumentType, Optional<Map<LeverageKey, LeverageInfo>>,
            Map<LeverageKey, LeverageInfo>
            >(
            { instrumentType ->
                TradingMicroService.getMs(instrumentType).observeLeverageChange()
                        .filter { it.leverages.isNotEmpty() }
                        .map { it.leverages }
            }
    )

    override fun observeAssets(instrumentType: InstrumentType): Flowable<Map<Int, Asset>> {
        return assetCache[instrumentType]
    }

    override fun observeUnderlyingAssets(instrumentType: InstrumentType): Flowable<Map<Int, Asset>> {
        return underlyingAssetCache[instrumentType]
    }

    override fun observeLeverages(instrumentType: InstrumentType): Flowable<Map<LeverageKey, LeverageInfo>> {
        return leverageCache[instrumentType]
    }
}
