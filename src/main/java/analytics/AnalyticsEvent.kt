package analytics

/** An analytics event made now and sent later, by [send]: its [name], [value] and [params]. */
open class AnalyticsEvent(val name: String, var value: Double = 0.0, var params: Any? = null) {
    /** How long what the event reports took, in ms; sent as the event's [value]. */
    fun setDuration(duration: Long) {
        value = duration.toDouble()
    }

    /** Sets the event's number [value] (Java callers set the property itself). */
    @JvmName("putValue")
    fun setValue(value: Double) {
        this.value = value
    }

    /** Hands the event to [Analytics]. */
    open fun send() {
        Analytics.logEvent(name, value, params)
    }
}
