/*
 * Gives commission requests against get-commissions and commission-changed. Unlike the
 * trading-group variants, both requests carry the user group id.
 */
package com.quavenor.core.data.requests

import app.callbacks2.SwitchFunction
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.commission.CommissionEvent
import com.quavenor.core.microservices.risks.response.commission.CommissionsResult
import commissions.CommissionRequests
import io.reactivex.internal.operators.single.SingleMap
import app.callbacks8.ResultMapper
import io.reactivex.Flowable
import io.reactivex.Single

class RisksCommissionRequestsImpl : CommissionRequests {
    override fun getCommissions(userGroupId: Long, instrumentType: InstrumentType): Single<*> {
        // The response type here is CommissionsResult, not CommissionsResponse, and no version is
        // set.
        val response = CoreServices.apiProvider().request(CommissionsResult::class.java, "get-commissions").apply {
            addParam(userGroupId, "user_group_id")
            addParam(instrumentType, "instrument_type")
        }.build()
        // SwitchFunction(3) maps the result on success, and any error passes through unchanged.
        return SingleMap(response, SwitchFunction(3))
    }

    override fun getCommissionsChanges(userGroupId: Long, instrumentType: InstrumentType): Flowable<*> =
        CoreServices.eventProvider().request(CommissionEvent::class.java, "commission-changed").apply {
            // The event mapper receives both the group id and the instrument type, so the events
            // are filtered per user group as well as per instrument.
            mapper = PopupLiveDataObserver(userGroupId, instrumentType)
            addParam(instrumentType, "instrument_type")
            addParam(userGroupId, "user_group_id")
        }.build().map(ResultMapper(5))

    companion object
}
