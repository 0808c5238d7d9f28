package com.quavenor.domain_suggestions.data

import analytics.Analytics
import com.google.gson.JsonObject

/**
 * The analytics of email domain suggestions: [tracker] reports the screen when the list is
 * scrolled, [eventLogger] the events such as a chosen suggestion.
 */
class ZaldaLiaAnalytics(private val analytics: Analytics = Analytics) {

    val tracker = Tracker()

    val eventLogger = EventLogger()

    inner class Tracker {
        fun send(params: JsonObject) = analytics.logEvent("autocomplete-email_scroll", 0.0, params)
    }

    inner class EventLogger {
        fun logEvent(name: String, params: JsonObject) = analytics.logEvent(name, 0.0, params)
    }
}
