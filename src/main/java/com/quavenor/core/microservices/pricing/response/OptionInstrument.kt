package com.quavenor.core.microservices.pricing.response

import com.google.gson.annotations.SerializedName

/**
 * An option instrument of the pricing service: one expiration of an asset that can be bought.
 * Times are in seconds.
 */
data class OptionInstrument(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("index") private val index: Long = 0L,
    @SerializedName("expiration") private val expiration: Long = 0L,
    @SerializedName("period") private val period: Long = 0L,
    @SerializedName("deadtime") private val deadtime: Long = 0L,
    /** The asset the instrument is of. */
    @SerializedName("asset_id") val assetId: Int = 0,
    /** The server's name of the instrument's type ([com.quavenor.core.data.model.InstrumentType.getServerValue]). */
    @SerializedName("instrument_type") val instrumentType: String? = null,
) {
    fun instrumentIndex(): Long = index

    fun expirationTime(): Long = expiration

    fun expirationPeriod(): Long = period

    /** Seconds before [expirationTime] when buying stops. */
    fun deadTime(): Long = deadtime
}
