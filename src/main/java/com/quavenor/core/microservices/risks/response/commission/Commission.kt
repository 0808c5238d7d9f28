package com.quavenor.core.microservices.risks.response.commission

import com.google.gson.annotations.SerializedName

/** The commission the risks service sets for trading one asset. */
data class Commission(
    @SerializedName("asset_id") val assetId: Int
)
