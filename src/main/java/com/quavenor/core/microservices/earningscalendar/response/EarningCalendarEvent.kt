package com.quavenor.core.microservices.earningscalendar.response

import com.google.gson.annotations.SerializedName

/**
 * One event of the earnings calendar, as the server sends it: its id, its time in milliseconds,
 * and the id of the asset it concerns (null when it concerns none that is traded).
 */
data class EarningCalendarEvent(
    @SerializedName("id") val eventId: Long,
    private val time: Long,
    @SerializedName("active_id") private val activeId: Long?,
) {
    fun time(): Long = time

    fun activeId(): Long? = activeId
}
