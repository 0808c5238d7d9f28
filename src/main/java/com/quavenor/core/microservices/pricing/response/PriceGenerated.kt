package com.quavenor.core.microservices.pricing.response

import com.google.gson.annotations.SerializedName

/** The pricing service's event that a new price of an instrument has been generated. */
data class PriceGenerated(
    @SerializedName("price") val price: Double = 0.0,
) {
    fun price(): Double = price
}
