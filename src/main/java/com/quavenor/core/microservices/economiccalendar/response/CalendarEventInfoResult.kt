package com.quavenor.core.microservices.economiccalendar.response

import com.google.gson.annotations.SerializedName

/** The details of economic calendar events asked for by id, as the server sends them. */
class CalendarEventInfoResult(@SerializedName("events") private val events: List<CalendarEvent> = emptyList()) {
    fun getEvents(): List<CalendarEvent> = events
}
