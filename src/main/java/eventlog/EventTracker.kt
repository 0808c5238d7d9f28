package eventlog

import analytics.AnalyticsEvent

/** Sends the app's analytics events that are made by hand (see [AnalyticsEvent.send]). */
object EventTracker {
    @JvmStatic
    fun track(event: AnalyticsEvent) = event.send()
}
