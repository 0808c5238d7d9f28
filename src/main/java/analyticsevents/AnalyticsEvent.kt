package analyticsevents

/** The registration screens' name for the app's analytics event. */
typealias AnalyticsEvent = analytics.AnalyticsEvent
