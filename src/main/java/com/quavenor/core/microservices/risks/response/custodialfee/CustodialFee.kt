package com.quavenor.core.microservices.risks.response.custodialfee

import com.google.gson.annotations.SerializedName

/** The answer of "get-custodial-fee": the custodial fee of each asset of a user group. */
data class CustodialFee(
    @SerializedName("items") val items: List<CustodialFeeData>
)
