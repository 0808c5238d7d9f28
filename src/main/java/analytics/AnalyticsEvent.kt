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

    /** Ends the event and sends it: the same as [end]. */
    fun finish() = end()

    /** Stops measuring the span (the screen is left) and sends the event: the same as [end]. */
    fun stop() = end()

    /** How long what the event reports took, in ms; sent as the event's [value]. */
    fun setDuration(duration: Long) {
        value = duration.toDouble()
    }

    /** Sets the event's number [value] (Java callers set the property itself). */
    @JvmName("putValue")
    fun setValue(value: Double) {
        this.value = value
    }

    /** Sets the event's number [value] from a whole number (1 for yes, 0 for no). */
    @JvmName("putIntValue")
    fun setValue(value: Int) {
        this.value = value.toDouble()
    }

    /** Adds the property [key] with [value] to the event's [params], which become a JSON object if they are not one. */
    fun addParameter(value: Any?, key: String) {
        val json = params as? com.google.gson.JsonObject
            ?: (params?.let { com.google.gson.Gson().toJsonTree(it) } as? com.google.gson.JsonObject
                ?: com.google.gson.JsonObject()).also { params = it }
        when (value) {
            null -> json.add(key, com.google.gson.JsonNull.INSTANCE)
            is Number -> json.addProperty(key, value)
            is Boolean -> json.addProperty(key, value)
            else -> json.addProperty(key, value.toString())
        }
    }

    /** The same as [addParameter]. */
    fun put(value: Any?, key: String) = addParameter(value, key)

    /** Hands the event to [Analytics]. */
    open fun send() {
        Analytics.logEvent(name, value, params, immediate)
    }
}
