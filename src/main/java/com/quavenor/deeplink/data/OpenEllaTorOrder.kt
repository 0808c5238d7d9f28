package com.quavenor.deeplink.data

import com.quavenor.core.data.model.InstrumentType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * A link that opens the settings of a new pending order: an option on [assetId] of
 * [instrumentType], up ([isCall]) or down, at [price] (any when null), opened at [startTime] and
 * dropped at [expirationTime], lasting [duration]; times in milliseconds.
 */
data class OpenEllaTorOrder(
    val instrumentType: InstrumentType,
    val assetId: Int,
    val isCall: Boolean,
    val price: Double?,
    val startTime: Long,
    val expirationTime: Long,
    val duration: Long,
) : DeeplinkAction {
    companion object {
        /** How the link writes its times (open_at, expire_at): UTC, to the second. */
        @JvmField
        val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }
}
