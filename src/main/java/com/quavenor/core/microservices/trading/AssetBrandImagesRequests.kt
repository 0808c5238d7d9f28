package com.quavenor.core.microservices.trading

import com.quavenor.core.microservices.trading.response.asset.AssetBrandImage
import io.reactivex.Single

/** Asks the server for the assets' brand images. */
interface AssetBrandImagesRequests {
    /** The brand image of each asset that has one, by asset id. */
    fun fetchBrandImages(): Single<Map<Int, AssetBrandImage>>
}
