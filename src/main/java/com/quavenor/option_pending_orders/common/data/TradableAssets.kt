package com.quavenor.option_pending_orders.common.data

import app.dispatch.AssetRepository
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import io.reactivex.Flowable

/**
 * The assets a pending order of the current balance may be placed on, by instrument type and then
 * by asset id, as [assets] keeps them, again on each change.
 */
class TradableAssets(private val assets: AssetRepository) {
    fun observeCurrentBalance(): Flowable<Map<InstrumentType, Map<Int, Asset>>> = assets.getAllAssetsByType()
}
