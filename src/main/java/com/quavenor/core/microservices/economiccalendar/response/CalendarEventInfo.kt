package com.quavenor.core.microservices.economiccalendar.response

/** An economic calendar event with its details, under the name its screens give it: [CalendarEvent]. */
typealias CalendarEventInfo = CalendarEvent
