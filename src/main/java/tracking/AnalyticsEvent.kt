package tracking

/** An analytics event under the name these callers import. */
typealias AnalyticsEvent = analytics.AnalyticsEvent
