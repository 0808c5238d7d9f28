package com.quavenor.core.microservices.risks.response.overnightfee

import com.google.gson.annotations.SerializedName

/** The answer of "get-overnight-fee": the overnight fee of each asset of a user group. */
data class OvernightFee(
    @SerializedName("items") val items: List<OvernightFeeData>
)
