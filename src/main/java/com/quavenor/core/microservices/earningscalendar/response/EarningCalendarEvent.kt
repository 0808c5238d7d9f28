package com.quavenor.core.microservices.earningscalendar.response

/**
 * One event of the earnings calendar, as the server sends it: its id, its time in milliseconds,
 * and the id of the asset it concerns (null when it concerns none that is traded).
 */
data class EarningCalendarEvent(
    val eventId: Long,
    private val time: Long,
    private val activeId: Long?,
) {
    fun time(): Long = time

    fun activeId(): Long? = activeId
}
