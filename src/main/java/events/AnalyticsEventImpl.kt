package events

/** An analytics event that [analytics.Analytics] makes: its [name] and properties [params], sent by [send]. */
open class AnalyticsEventImpl(name: String, params: Any?) : analytics.AnalyticsEvent(name, 0.0, params)
