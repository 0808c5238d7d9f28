package com.quavenor.core.microservices.risks.response.commission

import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.InstrumentType

/** Tells that the commission of one asset of an instrument type changed: its new params. */
class CommissionEvent(
    @SerializedName("instrument_type") private val instrumentType: InstrumentType,
    @SerializedName("active_id") val assetId: Int = 0,
    @SerializedName("value") val value: Any? = null,
    @SerializedName("value_vip_diff") val valueVipDiff: Any? = null,
    @SerializedName("open_fixed") val openFixed: Any? = null,
    @SerializedName("open_percent") val openPercent: Any? = null,
) {
    fun getInstrumentType(): InstrumentType = instrumentType

    /** The changed params as one asset's item. */
    fun item(): CommissionItem = CommissionItem(assetId, value, valueVipDiff, openFixed, openPercent)
}
