package com.quavenor.popups_api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A changed swap of one asset ([assetId]): its new short and long rates, as fractions (0.0125 is 1.25%). */
data class SwapChange(
    @SerializedName("active_id") val assetId: Int,
    @SerializedName("short_rate") val shortRate: Double,
    @SerializedName("long_rate") val longRate: Double,
) : Serializable
