package com.quavenor.core.data.repository

import app.account.AssetBrandImagesRepository
import app.flow.SupplierDispatcher
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier

/**
 * The trailing assets as the trailing-options service lists them for the signed-in account
 * (get-underlying-list, then its changes), each with its brand image: the first-commit
 * [SupplierDispatcher] kind 1, which makes them with [TrailingUnderlyingsStreamFactory].
 */
@Suppress("UNCHECKED_CAST")
fun createTrailingAssetsSupplier(assetBrandImagesRepository: AssetBrandImagesRepository): RxLiveStreamSupplier<Asset> =
    SupplierDispatcher(assetBrandImagesRepository, 1).invoke() as RxLiveStreamSupplier<Asset>
