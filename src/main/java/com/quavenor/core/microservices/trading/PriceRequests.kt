package com.quavenor.core.microservices.trading

import com.google.gson.JsonElement
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.RequestBuilder
import io.reactivex.Completable

/** Requests that change the price a deal waits for. */
object PriceRequests {

    /** Sets the price at which the pending deal on the asset opens; null opens it at the market. */
    @JvmStatic
    fun changePrice(instrumentType: InstrumentType, activeId: Int, price: Double?): Completable {
        val request = RequestBuilder<JsonElement>(JsonElement::class.java, "change-pending-price")
            .param(instrumentType.serverValue, "instrument_type")
            .param(activeId, "active_id")
            .param(price, "price")
        request.isCacheable = false
        return request.exec().ignoreElement()
    }
}
