package com.quavenor.core.microservices.billing.response

import com.google.gson.annotations.SerializedName

/** The answer to "get-paypal-token": the [token] that starts a PayPal payment. */
data class PaypalTokenResponse(
    @SerializedName("token") val token: String = ""
)
