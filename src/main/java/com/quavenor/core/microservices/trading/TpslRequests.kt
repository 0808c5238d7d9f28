package com.quavenor.core.microservices.trading

import com.google.gson.JsonElement
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.RequestBuilder
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import io.reactivex.Completable

/** Requests that change the take profit and stop loss of an open position. */
object TpslRequests {

    /** Sets both levels of the position; a null value removes that level. */
    @JvmStatic
    fun changeTpsl(
        instrumentType: InstrumentType,
        activeId: Int,
        newStopLossValue: Double?,
        newStopLossKind: TPSLKind,
        newTakeProfitValue: Double?,
        newTakeProfitKind: TPSLKind,
        positionId: Long,
    ): Completable {
        val request = RequestBuilder<JsonElement>(JsonElement::class.java, "change-tpsl")
            .param(instrumentType.serverValue, "instrument_type")
            .param(activeId, "active_id")
            .param(positionId, "position_id")
            .param(newStopLossValue, "stop_lose_value")
            .param(newStopLossKind.name.lowercase(), "stop_lose_kind")
            .param(newTakeProfitValue, "take_profit_value")
            .param(newTakeProfitKind.name.lowercase(), "take_profit_kind")
        request.isCacheable = false
        return request.exec().ignoreElement()
    }
}
