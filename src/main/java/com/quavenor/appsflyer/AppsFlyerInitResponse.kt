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
    companion object {
        /** Nothing came from the SDK. */
        @JvmField
        val EMPTY = AppsFlyerInitResponse(null, null)
    }
}
