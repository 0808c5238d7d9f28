package com.quavenor.core.microservices.risks.response.overnightfee

import com.google.gson.annotations.SerializedName

/** The overnight fee the risks service sets for keeping a position in one asset open overnight. */
data class OvernightFeeData(
    @SerializedName("asset_id") val assetId: Int
)
