package app.analytics

/** The app's analytics event under the name the registration screen imports. */
typealias AnalyticsEvent = analytics.AnalyticsEvent
