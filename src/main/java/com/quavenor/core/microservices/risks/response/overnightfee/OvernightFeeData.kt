package com.quavenor.core.microservices.risks.response.overnightfee

import com.google.gson.annotations.SerializedName

/**
 * The overnight fee the risks service sets for keeping a position in one asset open overnight,
 * with the fee of each day of the week.
 */
data class OvernightFeeData(
    @SerializedName("asset_id") val assetId: Int,
    @SerializedName("fees") val fees: Map<OvernightDay, OvernightDayFee> = emptyMap(),
) {
    fun fees(): Map<OvernightDay, OvernightDayFee> = fees
}
