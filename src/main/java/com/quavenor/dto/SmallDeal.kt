package com.quavenor.dto

import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.InstrumentType

/** A deal in short: the asset ([getAssetId]) of [getInstrumentType] it was made on, from the balance [balanceId]. */
class SmallDeal(
    @SerializedName("active_id") private val assetId: Int,
    @SerializedName("instrument_type") private val instrumentType: InstrumentType,
    @SerializedName("user_balance_id") val balanceId: Long,
) {
    fun getAssetId(): Int = assetId

    fun getInstrumentType(): InstrumentType = instrumentType
}
