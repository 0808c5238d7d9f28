package com.quavenor.core.microservices.risks.response.custodialfee

import com.google.gson.annotations.SerializedName

/** The custodial fee the risks service sets for holding one asset. */
data class CustodialFeeData(
    @SerializedName("asset_id") val assetId: Int,
    /** The fee's periods, by growing [CustodialPeriod.days]. */
    @SerializedName("periods") val periods: List<CustodialPeriod> = emptyList(),
) {
    /** The fee's key in a fee table: its asset id. */
    val key: Int get() = assetId
}
