package com.quavenor.core.analytics

/** The app's analytics: events by name, some with a value. */
interface Analytics {

    /** The event that a screen sends when it opens, sent by the screen itself. */
    fun createScreenOpenedEvent(name: String): AnalyticsEvent

    fun trackEvent(name: String)

    /** An event with a numeric [value]; [immediate] sends it without batching. */
    fun trackValueEvent(name: String, immediate: Boolean, value: Double)
}
