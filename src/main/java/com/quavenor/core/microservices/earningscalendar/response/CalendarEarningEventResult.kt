package com.quavenor.core.microservices.earningscalendar.response

/** One page of the earnings calendar, as the server sends it: its [events], in time order. */
data class CalendarEarningEventResult(
    val events: List<EarningCalendarEvent> = emptyList(),
)
