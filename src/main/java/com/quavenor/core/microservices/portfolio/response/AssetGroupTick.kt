package com.quavenor.core.microservices.portfolio.response

import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.InstrumentType

/** One tick of the portfolio's totals for a group of assets (grouped by [Type]), here an instrument type. */
data class AssetGroupTick(
    @SerializedName("instrument_type") val instrumentType: InstrumentType
) {
    fun instrumentType(): InstrumentType = instrumentType

    /** How the portfolio's assets are grouped into ticks. */
    enum class Type {
        INSTRUMENT_TYPE
    }
}
