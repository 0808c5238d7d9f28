package com.quavenor.core.microservices.risks.response.commission

import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.InstrumentType

/**
 * The commission the risks service sets for trading one asset: its [commissionValue] on deals of
 * [instrumentType].
 */
data class Commission(
    @SerializedName("asset_id") val assetId: Int,
    @SerializedName("instrument_type") val instrumentType: InstrumentType? = null,
    @SerializedName("commission") private val commission: Value? = null,
) {
    /** The commission charged; an amount of 0 when the server gives none. */
    fun commissionValue(): Value = commission ?: Value(0)

    /** A commission [amount] (in the units the asset's deals use). */
    data class Value(@SerializedName("value") val amount: Int)
}
