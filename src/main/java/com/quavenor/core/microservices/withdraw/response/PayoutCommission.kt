package com.quavenor.core.microservices.withdraw.response

import com.google.gson.annotations.SerializedName

/** The commission of a payout method; [value] is absent when the method takes none. */
data class PayoutCommission(
    @SerializedName("value") val value: Double? = null
)
