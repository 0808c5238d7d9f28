package com.quavenor.core.data.repository

import app.account.AssetBrandImagesRepository
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.invest.InvestUnderlyingResult
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import io.reactivex.Flowable

/**
 * The trailing assets as the trailing-options service lists them (get-underlying-list, then its
 * changes), each with its brand image, one by one.
 */
fun createTrailingAssetsSupplier(assetBrandImagesRepository: AssetBrandImagesRepository): RxLiveStreamSupplier<Asset> {
    val type = InstrumentType.TRAILING_INSTRUMENT
    val request = CoreServices.requests().create(InvestUnderlyingResult::class.java, "get-underlying-list")
        .microservice("trailing-options")
        .param(type, "type")
    val changes = CoreServices.events().create(InvestUnderlyingResult::class.java, "underlying-list-changed")
        .microservice("trailing-options")
        .param(type, "type")
    val assets = Flowable.concat(request.build().toFlowable(), changes.build())
        .map { result -> result.toUnderlyingAssets(type) }
        .switchMap(assetBrandImagesRepository::setAssetBrandImages)
        .concatMapIterable { it.values }
    return RxLiveStreamSupplier.simple("TrailingAssets", assets)
}
