package com.quavenor.core.microservices.pricemovements.response

import com.google.gson.annotations.SerializedName

/**
 * A price movement signal: the asset's quote moved from [open] to [event] by [strength] percent
 * while the signal was live, from [timeActive] to [timeExpired] (seconds). [instrumentTypeId] is
 * 1 for binary and 2 for digital options.
 */
data class Signal(
    @SerializedName("id")
    val id: Long,
    @SerializedName("active_id")
    private val assetId: Int,
    @SerializedName("instrument_type")
    private val instrumentTypeId: Int,
    @SerializedName("open")
    val open: Double,
    @SerializedName("event")
    val event: Double,
    @SerializedName("strength")
    val strength: Double,
    @SerializedName("time_active")
    val timeActive: Long,
    @SerializedName("time_expired")
    val timeExpired: Long,
) {
    fun assetId(): Int = assetId

    /** The same as [assetId]. */
    fun getAssetId(): Int = assetId

    fun instrumentTypeId(): Int = instrumentTypeId

    /** The same as [id]. */
    fun id(): Long = id

    /** The id of the asset ("active") the signal is about: [assetId]. */
    fun activeId(): Int = assetId

    /** When the signal came: [timeActive], in seconds. */
    fun time(): Long = timeActive

    /** When the signal ended: [timeExpired], in seconds. */
    fun expiration(): Long = timeExpired

    /** The quote the move reached: [event]. */
    fun value(): Double = event

    /** How far the quote moved, in percent: [strength]. */
    fun change(): Double = strength

    /** How long the signal ran, in seconds. */
    fun duration(): Long = timeExpired - timeActive
}
