package com.quavenor.core.microservices.useralerts.response

import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.InstrumentType

/** One firing of a user's alert: the alert's type, the asset and instrument type it fired on, the level and when. */
class AssetAlertTrigger(
    @SerializedName("asset_id")
    val assetId: Int,
    @SerializedName("instrument_type")
    val instrumentType: InstrumentType,
    @SerializedName("type")
    val type: AssetAlertType = AssetAlertType.PRICE,
    @SerializedName("value")
    val value: Double? = null,
    @SerializedName("timestamp")
    val timestamp: Long = 0L,
) {
    fun type(): AssetAlertType = type

    /** The level the alert fired at; null when the server gave none. */
    fun value(): Double? = value

    /** When the alert fired, in milliseconds. */
    fun timestamp(): Long = timestamp

    /** The server's list of triggers. */
    class Response(@SerializedName("triggers") val triggers: List<AssetAlertTrigger> = emptyList()) {
        fun triggers(): List<AssetAlertTrigger> = triggers
    }
}
