package events

/** An analytics event made now and sent later, under the name the deposit selection uses. */
typealias AnalyticsEvent = analytics.AnalyticsEvent
