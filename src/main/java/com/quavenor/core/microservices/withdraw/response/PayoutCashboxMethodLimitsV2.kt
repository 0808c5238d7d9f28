package com.quavenor.core.microservices.withdraw.response

import com.google.gson.annotations.SerializedName

/** The least and the most that one payout with a cashbox method may be. */
data class PayoutCashboxMethodLimitsV2(
    @SerializedName("min") val min: Double,
    @SerializedName("max") val max: Double
) : java.io.Serializable
