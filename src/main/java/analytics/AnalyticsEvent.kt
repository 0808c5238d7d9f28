package analytics

/** An analytics event made now and sent later, by [send]: its [name], [value] and [params]. */
open class AnalyticsEvent(val name: String, var value: Double = 0.0, var params: Any? = null) {
    /** Whether the event is to go out at once when sent. */
    var immediate: Boolean = false

    /** When the event was made, in ms. */
    private val createdAt: Long = System.currentTimeMillis()

    /**
     * Ends an event that measures a span (a screen shown), as [TrackedEvent.end] does: its value
     * becomes the seconds since it was made, and it is sent.
     */
    fun end() {
        value = (System.currentTimeMillis() - createdAt) / 1000.0
        send()
    }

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
        Analytics.logEvent(name, value, params, immediate)
    }
}
