package com.quavenor.core.microservices.billing.response.invoice

import com.google.gson.annotations.SerializedName

/**
 * One of the user's payments (deposit invoices), as the billing service sends it: the [currency] it
 * was paid in and the [amount] paid (0 when the service sends none).
 */
data class Invoice(
    @SerializedName("currency") val currency: String,
    @SerializedName("amount") val amount: Double = 0.0,
)
