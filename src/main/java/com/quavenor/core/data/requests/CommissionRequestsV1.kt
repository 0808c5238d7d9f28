/*
 * Gives version 1.0 commission requests: a one-off trading-group-params query and a
 * trading-group-params-changed event subscription, both keyed by instrument type.
 */
package com.quavenor.core.data.requests

import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.commission.CommissionEvent
import com.quavenor.core.microservices.risks.response.commission.CommissionsResponse
import commissions.CommissionRequests
import io.reactivex.internal.operators.single.SingleMap
import app.callbacks4.ReactiveMappingDispatchFunction
import app.callbacks4.SwitchedMapper
import io.reactivex.Flowable
import io.reactivex.Single

class CommissionRequestsV1 : CommissionRequests {

    /**
     * userGroupId is accepted but never sent; only instrument_type goes out.
     */
    override fun getCommissions(userGroupId: Long, instrumentType: InstrumentType): Single<*> {
        val response = CoreServices.apiProvider().request(
            CommissionsResponse::class.java,
            "get-trading-group-params"
        ).apply {
            addParam(instrumentType, "instrument_type")
            version = "1.0"
        }.build()
        // SingleMap runs the mapping function on the success value, and errors pass through
        // unchanged.
        return SingleMap(response, ReactiveMappingDispatchFunction(instrumentType, 9))
    }

    /**
     * The event request gets a per-instrument mapper, and each item is then mapped by
     * CommissionChangesMapper; userGroupId is unused here as well.
     */
    override fun getCommissionsChanges(userGroupId: Long, instrumentType: InstrumentType): Flowable<*> =
        CoreServices.eventProvider().request(
            CommissionEvent::class.java,
            "trading-group-params-changed"
        ).apply {
            mapper = SwitchedMapper(instrumentType, 10)
            version = "1.0"
            addParam(instrumentType, "instrument_type")
        }.build().map(CommissionChangesMapper)

    companion object
}
