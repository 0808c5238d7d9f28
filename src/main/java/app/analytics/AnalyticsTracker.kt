package app.analytics

/** The app's analytics, under the name the trackers import. */
typealias AnalyticsTracker = analytics.Analytics
