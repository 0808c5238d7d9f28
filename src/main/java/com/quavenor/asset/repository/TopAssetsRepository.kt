package com.quavenor.asset.repository

import auth.SocketConnectionState
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.response.asset.InvestAsset
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * The top assets of each instrument type as the asset screens read them per account: the cached
 * and live top assets ([topAssetsSource]), the invest assets ([assetsRepository]), shared as named
 * streams on [streams].
 */
class TopAssetsRepository(
    val topAssetsSource: TopAssetsCache,
    val assetsRepository: InvestAssets,
    val streams: SocketConnectionState = SocketConnectionState.DEFAULT,
) {

    /** The invest assets the user may buy. */
    fun interface InvestAssets {
        fun getInvestAssets(): Single<List<InvestAsset>>
    }

    /**
     * The top assets of an instrument type for an account, by asset id: the last ones seen
     * ([getCached], nothing before the first) and those on each change ([observe]), as [source]
     * gives them.
     */
    class TopAssetsCache(private val source: TopAssetsSource) {
        private val last = ConcurrentHashMap<Pair<Long, InstrumentType>, Map<Int, TopAsset>>()

        fun getCached(accountId: Long, type: InstrumentType): Maybe<Map<Int, TopAsset>> =
            Maybe.defer { last[accountId to type]?.let { Maybe.just(it) } ?: Maybe.empty() }

        fun observe(accountId: Long, type: InstrumentType): Flowable<Map<Int, TopAsset>> =
            source.getTopAssets(type).doOnNext { last[accountId to type] = it }
    }
}
