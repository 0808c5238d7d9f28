package com.quavenor.asset.manager

import assets.AssetManager
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import io.reactivex.Flowable
import repositories.TradingRepository

/** The assets the trade screens know, by instrument type, as [repository] keeps them. */
class AssetManagerImpl(private val repository: TradingRepository) : AssetManager {

    override fun getAssets(instrumentType: InstrumentType): Flowable<Map<Int, Asset>> =
        repository.observeAssets(instrumentType)

    /** The same as [getAssets]: the assets of [instrumentType] by asset id. */
    fun loadAssets(instrumentType: InstrumentType): Flowable<Map<Int, Asset>> = getAssets(instrumentType)
}
