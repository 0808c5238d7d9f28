package com.quavenor.core.microservices.useralerts.response

import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.InstrumentType

/** A user's alert on one asset, for the instrument types it names. */
class AssetAlert(
    @SerializedName("id")
    val id: Long,
    @SerializedName("asset_id")
    val assetId: Int,
    @SerializedName("instrument_types")
    val instrumentTypes: List<InstrumentType> = emptyList(),
    @SerializedName("type")
    val type: AssetAlertType = AssetAlertType.PRICE,
    @SerializedName("value")
    val price: Double? = null,
) {
    fun id(): Long = id

    /** The server's answer to a request that creates or changes an alert. */
    class Response(@SerializedName("alert") val alert: AssetAlert)
}
