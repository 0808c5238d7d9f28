/*
 * Exposes trailing assets as a list Flowable, taken from a live-stream supplier that is created
 * once and then reused.
 */
package com.quavenor.core.data.repository

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import io.reactivex.Flowable
import app.account.AssetBrandImagesRepository
import repositories.TrailingRepository

class TrailingInstrumentRepositoryImpl(assetBrandImagesRepository: AssetBrandImagesRepository) : TrailingRepository {

    /**
     * The supplier is created on the first observeTrailingInstruments call and reused for every
     * later call.
     */
    private val lazySupplier: Lazy<RxLiveStreamSupplier<Asset>> = lazy {
        createTrailingAssetsSupplier(assetBrandImagesRepository)
    }

    override fun observeTrailingInstruments(): Flowable<List<Asset>> {
        return lazySupplier.value.listenAll()
    }
}
