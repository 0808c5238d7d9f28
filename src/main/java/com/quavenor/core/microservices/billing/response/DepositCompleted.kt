package com.quavenor.core.microservices.billing.response

import com.google.gson.annotations.SerializedName

/**
 * The billing service's news that a deposit went through: its [amount] in millionths of the
 * [currency] unit (25_000_000 is 25.0) and the [platform] it was made on.
 */
data class DepositCompleted(
    @SerializedName("amount") val amount: Long,
    @SerializedName("currency") val currency: String,
    @SerializedName("platform") val platform: Int,
)
