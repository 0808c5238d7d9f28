package com.quavenor.core.microservices.fininfo

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.core.microservices.fininfo.response.ConditionsFinInfoResult
import io.reactivex.Single

/** The fin-info service's requests about the trading conditions of an asset. */
object ConditionsFinInfoRequests {

    private const val MICROSERVICE = "fininfo"

    /** The conditions of the asset [assetId] of [instrumentType] for the balance [balanceId]. */
    fun getConditionsFinInfoGraphq(assetId: Int, instrumentType: InstrumentType, balanceId: Long): Single<ConditionsFinInfoResult> =
        ApiRequests.request(ConditionsFinInfoResult::class.java, "get-conditions")
            .microservice(MICROSERVICE)
            .param(assetId, "asset_id")
            .param(instrumentType.serverValue, "instrument_type")
            .param(balanceId, "user_balance_id")
            .build()
}
