package com.quavenor.appsflyer

import com.quavenor.appsflyer.data.MobileConversionData

/**
 * What the attribution SDK's start gave: the install's conversion [data] and its install [status]
 * ("Organic" or "Non-organic"), both null when nothing came.
 */
data class AppsFlyerInitResponse(
    val data: MobileConversionData?,
    val status: String?,
) {
    /** The affiliate values of the install; all null when nothing came. */
    val conversion: MobileConversionData
        get() = data ?: MobileConversionData()

    /** The conversion data as JSON, as it came; "null" when nothing came. */
    val rawData: String
        get() = com.google.gson.Gson().toJson(data)

    companion object {
        /** Nothing came from the SDK. */
        @JvmField
        val EMPTY = AppsFlyerInitResponse(null, null)
    }
}
