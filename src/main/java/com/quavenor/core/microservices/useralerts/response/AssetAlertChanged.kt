package com.quavenor.core.microservices.useralerts.response

import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.InstrumentType

/**
 * The server's event that one of the user's alerts changed: the alert as it is now, and the
 * [reason] it changed for.
 */
class AssetAlertChanged(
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
    @SerializedName("reason")
    val reason: Reason? = null,
) {
    /** Why the alert changed. */
    enum class Reason {
        @SerializedName("created")
        CREATED,

        @SerializedName("updated")
        UPDATED,

        @SerializedName("deleted")
        DELETED,
    }
}
