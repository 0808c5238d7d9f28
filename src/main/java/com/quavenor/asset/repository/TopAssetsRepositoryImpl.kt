package com.quavenor.asset.repository

import app.account.CountryDataSource
import auth.AuthSession
import auth.SocketConnectionState
import cache.KeyedValueCache
import app.callbacks5.SwitchFunction
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.ext.RxExt
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.util.Optional
import rxadapters.CacheLoader
import rxfunctions.FunctionWrapper
import rxmapping.MappingWrapper
import spotprofits.SpotProfitsRequest
import topassets.TopAssetsRequests

/**
 * Repository for the region dependent top assets.
 */
class TopAssetsRepositoryImpl(
    val socketConnectionState: SocketConnectionState,
    val authManager: AuthSession,
    val countryRequests: CountryDataSource,
    val spotProfitsRequest: SpotProfitsRequest,
    val topAssetsRequests: TopAssetsRequests,
) : TopAssetsSource {

    /** Looks countries up by id in [countryRequests] (the user's region for the top assets). */
    val countriesRepository: Countries get() = Countries(countryRequests)

    /** The countries of [source], looked up by id. */
    class Countries(private val source: CountryDataSource) {
        /** The country of [id]; empty when there is none. */
        fun getCountry(id: Long): io.reactivex.Maybe<*> = source.findCountryById(id)
    }

    val topAssetsFlow = RxExt.replayShared(authManager.account.switchMap(FunctionWrapper(SwitchFunction(this, 8), 10)))

    /**
     * Keyed by instrument type and region id, so each pair is cached separately.
     */
    val topAssetsCache =
        KeyedValueCache<Pair<InstrumentType, Long>, Optional<Map<Int, TopAsset>>, Map<Int, TopAsset>>(CacheLoader(this, 7))

    override fun getTopAssets(instrumentType: InstrumentType): io.reactivex.Flowable<Map<Int, TopAsset>> {
        // Each region id emitted by topAssetsFlow is looked up in the cache through
        // DispatchFunction selector 0.
        return topAssetsFlow.switchMap(MappingWrapper(DispatchFunction(0, this, instrumentType), 9))
    }

    companion object {
        /**
         * A null spread keeps the current value; an Int like 3 becomes 3.0.
         */
        fun TopAsset.withSpreadOverride(spread: Int?) = copy(
            spread = spread?.toDouble() ?: this@withSpreadOverride.spread
        )
    }
}
