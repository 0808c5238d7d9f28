package com.quavenor.core.microservices.economiccalendar.response

import com.google.gson.annotations.SerializedName

/**
 * One event of the economic calendar, as the server sends it: its id, its time in milliseconds and
 * the ids of the assets (actives) it concerns.
 */
data class CalendarEvent(
    val id: Long,
    val time: Long,
    @SerializedName("active_ids") val activeIds: List<Int> = emptyList(),
) {
    /** The same as [activeIds]. */
    fun activeIds(): List<Int> = activeIds
}
