package com.quavenor.core.microservices.economiccalendar.response

/** One page of economic calendar events, as the server sends it. */
data class CalendarEventResult(
    val events: List<CalendarEvent>,
)
