/*
 * Fetches the brand icon map, keyed by Int, with one uncached request to get-brand-icons.
 */
package com.quavenor.core.data.requests

import com.google.gson.reflect.TypeToken
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.trading.AssetBrandImagesRequests
import com.quavenor.core.microservices.trading.response.asset.AssetBrandImage
import java.lang.reflect.Type
import io.reactivex.Single

class AssetBrandImagesRequestsImpl : AssetBrandImagesRequests {

    override fun fetchBrandImages(): Single<Map<Int, AssetBrandImage>> {
        return CoreServices.apiProvider().request("get-brand-icons", BRAND_IMAGES_TYPE).apply {
            timeout = 5L
            isCacheable = false
            version = "1.0"
        }.build()
    }

    companion object {
        /**
         * The anonymous TypeToken subclass keeps the full Map<Int, AssetBrandImage> type, which
         * erasure would otherwise lose when the response is parsed.
         */
        val BRAND_IMAGES_TYPE: Type = object : TypeToken<Map<Int, AssetBrandImage>>() {}.type
    }
}
