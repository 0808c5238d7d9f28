package com.quavenor.core.microservices.economiccalendar.response

/** One event of the economic calendar, as the server sends it: its id and its time in milliseconds. */
data class CalendarEvent(
    val id: Long,
    val time: Long,
)
