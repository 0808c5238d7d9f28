package analytics

/** An analytics event made now and sent later, by [send]: its [name], [value] and [params]. */
open class AnalyticsEvent(val name: String, var value: Double = 0.0, var params: Any? = null) {
    /** How long what the event reports took, in ms; sent as the event's [value]. */
    fun setDuration(duration: Long) {
        value = duration.toDouble()
    }

    /** Hands the event to [Analytics]. */
    open fun send() {
        Analytics.logEvent(name, value, params)
    }
}
