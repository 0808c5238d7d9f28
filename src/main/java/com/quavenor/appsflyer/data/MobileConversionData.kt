package com.quavenor.appsflyer.data

import com.google.gson.annotations.SerializedName

/** The install attribution data the attribution SDK hands over as JSON; [getStatus] is its install status ("Organic" or "Non-organic"). */
class MobileConversionData(
    @SerializedName("af_status") private val status: String? = null,
    /** The affiliate the install came through; null when none. */
    @SerializedName("aff") val aff: String? = null,
    /** The affiliate's tracking code; null when none. */
    @SerializedName("aff_track") val affTrack: String? = null,
    /** What else the affiliate link carried; null when nothing. */
    @SerializedName("extra") val extra: String? = null,
) {
    fun getStatus(): String? = status
}
