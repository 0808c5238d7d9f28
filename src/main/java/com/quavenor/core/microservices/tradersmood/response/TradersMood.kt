package com.quavenor.core.microservices.tradersmood.response

import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.InstrumentType

/**
 * The traders' mood on an asset, as the server sends it: the share of its traders who bet on a
 * rise ([callRatio], 0 to 1) on the asset [assetId] of [instrumentType].
 */
data class TradersMood(
    @SerializedName("asset_id") val assetId: Int,
    @SerializedName("instrument_type") val instrumentType: InstrumentType,
    @SerializedName("value") val callRatio: Double,
) {
    /** The mood: the share of traders who bet on a rise ([callRatio]). */
    fun getValue(): Double = callRatio
}
