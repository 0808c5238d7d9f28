package com.quavenor.core.microservices.risks.response.overnightfee

import com.google.gson.annotations.SerializedName

/** The overnight fee of one day, as a percent: for buy positions and for sell positions. */
data class OvernightDayFee(
    @SerializedName("buy") val buy: Double = 0.0,
    @SerializedName("sell") val sell: Double = 0.0,
) {
    fun buyFee(): Double = buy

    fun sellFee(): Double = sell
}
