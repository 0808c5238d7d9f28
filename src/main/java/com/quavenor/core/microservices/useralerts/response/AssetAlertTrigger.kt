package com.quavenor.core.microservices.useralerts.response

import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.InstrumentType

/** One firing of a user's alert: the alert's type, and the asset and instrument type it fired on. */
class AssetAlertTrigger(
    @SerializedName("asset_id")
    val assetId: Int,
    @SerializedName("instrument_type")
    val instrumentType: InstrumentType,
    @SerializedName("type")
    val type: AssetAlertType = AssetAlertType.PRICE,
) {
    fun type(): AssetAlertType = type

    /** The server's list of triggers. */
    class Response(@SerializedName("triggers") val triggers: List<AssetAlertTrigger> = emptyList()) {
        fun triggers(): List<AssetAlertTrigger> = triggers
    }
}
