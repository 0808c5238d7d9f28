package com.quavenor.core.microservices.trading.response.commision

import com.google.gson.annotations.SerializedName

/** The commission of one asset as the server sends it; [assetId] is absent for a general one. */
data class TradingCommission(
    @SerializedName("active_id") val assetId: Int? = null,
    @SerializedName("value") val value: Double = 0.0,
)
