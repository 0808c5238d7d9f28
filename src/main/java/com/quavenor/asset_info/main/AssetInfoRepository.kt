package com.quavenor.asset_info.main

import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.core.microservices.fininfo.response.FinInfoResult
import io.reactivex.Single

/** Loads what the asset info screen's main page shows of an asset from the fin-info service. */
object AssetInfoRepository {

    private const val MICROSERVICE = "fininfo"

    /** The financial information of the asset [assetId]. */
    fun getFinInfoGraphq(assetId: Int): Single<FinInfoResult> =
        ApiRequests.request(FinInfoResult::class.java, "get-asset-fininfo")
            .microservice(MICROSERVICE)
            .param(assetId, "asset_id")
            .build()
}
