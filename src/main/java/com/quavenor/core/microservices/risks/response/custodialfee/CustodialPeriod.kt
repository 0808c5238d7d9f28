package com.quavenor.core.microservices.risks.response.custodialfee

import com.google.gson.annotations.SerializedName

/** One boundary of a custodial fee: from [days] of holding on, [percent] is charged. */
data class CustodialPeriod(
    @SerializedName("days") val days: Int,
    @SerializedName("percent") val percent: Double,
)
