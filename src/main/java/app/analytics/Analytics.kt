package app.analytics

/** The analytics a feature's screens report their events to (the app's stand-in sends nothing). */
interface Analytics {
    /** A screen or part of one, named by the event path [name], was shown. */
    fun trackShow(name: String) = analytics.Analytics.trackEvent(name)

    /** Something named by the event path [name] was tapped. */
    fun trackClick(name: String) = analytics.Analytics.trackEvent(name)

    /** The app-wide instance. */
    companion object INSTANCE : Analytics
}
