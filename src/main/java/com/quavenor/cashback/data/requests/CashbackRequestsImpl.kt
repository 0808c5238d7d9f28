package com.quavenor.cashback.data.requests

import com.quavenor.core.CoreServices
import streams.DataStream
import streams.SingleValue

/** The cashback requests and events of the server. */
class CashbackRequestsImpl {

    /** The user's cashback, asked once. */
    fun getCashback(): SingleValue<CashbackResponse> =
        CoreServices.apiProvider().request(CashbackResponse::class.java, "get-cashback").apply {
            version = "1.0"
        }.build()

    /** The user's cashback, again each time it changes. */
    fun observeCashbackUpdates(): DataStream<CashbackResponse> =
        CoreServices.eventProvider().request(CashbackResponse::class.java, "cashback-changed").apply {
            version = "1.0"
        }.build()

    /** The cashback conditions offered, asked once. */
    fun getConditions(): SingleValue<CashbackConditionsResponse> =
        CoreServices.apiProvider().request(CashbackConditionsResponse::class.java, "get-cashback-conditions").apply {
            version = "1.0"
        }.build()
}
