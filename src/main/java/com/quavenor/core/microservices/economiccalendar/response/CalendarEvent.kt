package com.quavenor.core.microservices.economiccalendar.response

import com.google.gson.annotations.SerializedName

/**
 * One event of the economic calendar, as the server sends it: its id, its time in milliseconds, the
 * ids of the assets (actives) it concerns, and the header and details text its details screen shows.
 */
data class CalendarEvent(
    val id: Long,
    val time: Long,
    @SerializedName("active_ids") val activeIds: List<Int> = emptyList(),
    @SerializedName("header") val header: String? = null,
    @SerializedName("details") val details: String? = null,
) {
    /** The same as [activeIds]. */
    fun activeIds(): List<Int> = activeIds

    /** The same as [header]. */
    fun header(): String? = header

    /** The same as [details]. */
    fun details(): String? = details
}
