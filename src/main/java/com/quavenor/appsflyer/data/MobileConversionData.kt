package com.quavenor.appsflyer.data

import com.google.gson.annotations.SerializedName

/** The install attribution data the attribution SDK hands over as JSON; [getStatus] is its install status ("Organic" or "Non-organic"). */
class MobileConversionData(
    @SerializedName("af_status") private val status: String? = null,
) {
    fun getStatus(): String? = status
}
