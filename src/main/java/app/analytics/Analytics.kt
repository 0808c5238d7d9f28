package app.analytics

/** The analytics a feature's screens report their events to (the app's stand-in sends nothing). */
interface Analytics {
    /** A screen or part of one, named by the event path [name], was shown. */
    fun trackShow(name: String) = analytics.Analytics.trackEvent(name)

    /** Something named by the event path [name] was tapped. */
    fun trackClick(name: String) = analytics.Analytics.trackEvent(name)

    /** The event [name], made but not sent: the caller sends it. */
    fun createEvent(name: String): analytics.AnalyticsEvent = analytics.Analytics.createEvent(name)

    /** The event [name], sent at once. */
    fun trackEvent(name: String) = analytics.Analytics.trackEvent(name)

    /** The event [name] with the number [value]. */
    fun trackValueEvent(value: Int, name: String) = analytics.Analytics.trackEvent(value.toDouble(), name)

    /** The event [name] with its properties [params]. */
    fun trackParamsEvent(name: String, params: Any?) = analytics.Analytics.trackEvent(name, params)

    /** Sends [event] as it stands (its duration and flags as set). */
    fun log(event: com.quavenor.analytics.Event) = analytics.Analytics.log(event)

    /** The event [name], sent at once: the same as [trackEvent]. */
    fun track(name: String) = trackEvent(name)

    /** Sends [event] as it stands: the same as [log]. */
    fun track(event: com.quavenor.analytics.Event) = log(event)

    /** The app-wide instance. */
    companion object INSTANCE : Analytics {
        /** The app-wide instance: this one. */
        fun getInstance(): Analytics = this
    }
}
