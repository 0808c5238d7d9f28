/*
 * Serves invest instruments and assets as Flowables, each drawn from a KeyedValueCache entry keyed
 * by instrument type or by an asset id and type pair. The asset map comes from a per-account
 * stream: every account emission is switched to a fresh UnderlyingStreamFactory stream for that
 * type. Instrument lists come from the trading microservice for the type, either grouped or
 * filtered by activeId. The distinct variants suppress consecutive equal emissions.
 */
package com.quavenor.core.data.repository

import cache.KeyedValueCache
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.ext.timeoutWithFallback
import com.quavenor.core.microservices.trading.TradingMicroService
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.invest.InvestInstrumentData
import com.quavenor.core.util.Optional
import io.reactivex.Flowable
import app.account.AssetBrandImagesRepository
import repositories.InstrumentRepository

class InvestInstrumentRepositoryImpl(assetBrandImagesRepository: AssetBrandImagesRepository) : InstrumentRepository {

    /**
     * Built lazily, so neither the cache nor its fetcher exists until the first observeInstruments
     * call. When the account stream emits again, switchMap drops the previous account's underlying
     * stream.
     */
    private val lazyCache = lazy {
        KeyedValueCache<InstrumentType, Optional<Map<Int, Asset>>, Map<Int, Asset>>(
                fetcher = { instrumentType ->
                    val streamFactory = UnderlyingStreamFactory(instrumentType, assetBrandImagesRepository)
                    CoreServices.accountStream().switchMap(streamFactory)
                }
        )
    }

    override fun observeInstruments(instrumentType: InstrumentType): Flowable<Map<Int, Asset>> {
        return lazyCache.value[instrumentType]
    }

    /**
     * Grouping by activeId turns instruments with activeIds 1, 1 and 2 into {1: [a, b], 2: [c]}.
     */
    private val instrumentTypeCache = KeyedValueCache<InstrumentType, Optional<Map<Int, List<InvestInstrumentData>>>, Map<Int, List<InvestInstrumentData>>>(
            fetcher = { instrumentType ->
                TradingMicroService.getMs(instrumentType).instruments<InvestInstrumentData>()
                        .map { response -> response.instruments.groupBy { it.activeId } }
            }
    )

    /**
     * Keys whose list is empty are dropped first, so the distinctUntilChanged check compares only
     * maps with non-empty groups.
     */
    override fun observeInstrumentsDistinct(instrumentType: InstrumentType): Flowable<Map<Int, List<InvestInstrumentData>>> {
        return instrumentTypeCache[instrumentType]
                .map { instruments -> instruments.filterValues { it.isNotEmpty() } }
                .distinctUntilChanged()
    }

    /**
     * The key pair is destructured, and the full instrument list for the type is filtered down to
     * one asset. For assetId 5, only instruments with activeId 5 remain, and no match gives an
     * empty list.
     */
    private val pairCache = KeyedValueCache<Pair<Int, InstrumentType>, Optional<List<InvestInstrumentData>>, List<InvestInstrumentData>>(
            fetcher = { (assetId, instrumentType) ->
                TradingMicroService.getMs(instrumentType).instruments<InvestInstrumentData>()
                        .map { response -> response.instruments.filter { it.activeId == assetId } }
            }
    )

    override fun observeInstrumentsByAsset(assetId: Int, instrumentType: InstrumentType): Flowable<List<InvestInstrumentData>> {
        return pairCache[assetId to instrumentType].timeoutWithFallback(emptyList(), 10L)
    }

    /**
     * Each list is copied with toList, and distinctUntilChanged then drops any list that equals
     * the previous one element by element.
     */
    override fun observeInstrumentsByAssetDistinct(assetId: Int, instrumentType: InstrumentType): Flowable<List<InvestInstrumentData>> {
        return observeInstrumentsByAsset(assetId, instrumentType)
                .map { instruments -> instruments.toList() }
                .distinctUntilChanged()
    }
}
