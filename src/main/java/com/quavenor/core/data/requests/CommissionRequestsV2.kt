/*
 * Gives version 2.0 commission requests, plus a spot-profit query that always asks for
 * digital-instrument parameters. Each reply or event is mapped by a function built from the
 * instrument type.
 */
package com.quavenor.core.data.requests

import binding.MultiCaseFunction
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.commission.CommissionsResponse
import com.quavenor.core.microservices.risks.response.commission.InstrumentTradingGroupParamsChangedEvent
import com.quavenor.core.microservices.risks.response.commission.SpotProfitItem
import commissions.CommissionRequests
import commissions.SpotProfitsRequest
import app.callbacks5.PortfolioRxHandler
import app.callbacks5.SwitchFunction1
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.Flowable
import io.reactivex.Single

class CommissionRequestsV2 : CommissionRequests, SpotProfitsRequest {

    override fun getCommissions(userGroupId: Long, instrumentType: InstrumentType): Single<*> {
        val response = CoreServices.apiProvider().request(CommissionsResponse::class.java, "get-trading-group-params").apply {
            addParam(instrumentType, "instrument_type")
            version = "2.0"
        }.build()
        // MultiCaseFunction gets the instrument type, so one reply shape can be mapped differently
        // for each instrument.
        return SingleMap(response, MultiCaseFunction(instrumentType, 6))
    }

    override fun getCommissionsChanges(userGroupId: Long, instrumentType: InstrumentType): Flowable<*> {
        // The event name is prefixed with the instrument's serverValue, so each instrument has its
        // own event name. No instrument_type parameter is added.
        return CoreServices.eventProvider().request(InstrumentTradingGroupParamsChangedEvent::class.java, "${instrumentType.serverValue}-trading-group-params-changed").apply {
            version = "1.0"
        }.build().map(SwitchFunction1(instrumentType, 8))
    }

    /**
     * It reuses get-trading-group-params with DIGITAL_INSTRUMENT fixed, whatever instrument the
     * caller is working with.
     */
    override fun getSpotProfitItems(): Single<List<SpotProfitItem>> {
        val response = CoreServices.apiProvider().request(CommissionsResponse::class.java, "get-trading-group-params").apply {
            addParam(InstrumentType.DIGITAL_INSTRUMENT, "instrument_type")
            version = "2.0"
        }.build()
        // The cast to a list of SpotProfitItem is unchecked, so a different mapped type would fail
        // only where the items are used.
        return SingleMap(response, PortfolioRxHandler(6)) as Single<List<SpotProfitItem>>
    }

    companion object
}
