package tracking

import analytics.Analytics

/** Tracks the app's analytics events: each one is an [Analytics] event named by its type and name. */
object EventLogger {
    /** Tracks the event [name] of [type] (such as "popup_served") with [params]. */
    @JvmStatic
    fun track(type: String, name: String, params: Any?) {
        Analytics.logEvent("${type}_$name", 0.0, params)
    }
}
