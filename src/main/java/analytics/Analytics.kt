package analytics

import android.util.Log

/**
 * The app's analytics facade. Events are written to the log and sent nothing outside the app.
 * [value] is the event's number, [params] its properties (a JSON object or a map), [immediate]
 * asks for the event to go out at once. It is also the app-wide [app.analytics.Analytics], the
 * view that the features' component wiring hands on: the members both name are this object's own.
 */
object Analytics : app.analytics.Analytics {
    private const val TAG = "Analytics"

    /** The properties of an event that has none. */
    @JvmField
    val emptyParams = com.google.gson.JsonObject()

    /** The properties the following events go with (the user's id, the server's host, ...), by name. */
    private val properties = java.util.concurrent.ConcurrentHashMap<String, String>()

    /** Sets the property [name] of the following events to [value]; null takes it away. */
    @JvmStatic
    fun setProperty(name: String, value: Any?) {
        if (value == null) properties.remove(name) else properties[name] = value.toString()
        Log.d(TAG, "property $name=$value")
    }

    /** The user the following events are about. */
    @JvmStatic
    fun setUserId(userId: String) = setProperty("user_id", userId)

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, value: Double = 0.0, params: Any? = null, immediate: Boolean = false) {
        Log.d(TAG, "event $name value=$value params=$params immediate=$immediate")
    }

    /** Logs the event [name] with its [value] and [params]; the same as [logEvent]. */
    @JvmStatic
    fun trackValue(name: String, value: Double, params: Any?, immediate: Boolean) = logEvent(name, value, params, immediate)

    /** Logs the event [name] with its [value] only. */
    @JvmStatic
    fun trackValue(value: Double, name: String) = logEvent(name, value)

    /** Sends the event [name] with [value]: the same as [trackValue]. */
    fun trackValueEvent(value: Double, name: String) = logEvent(name, value)

    /** Logs [name] with the properties [params]. */
    @JvmStatic
    fun logEvent(name: String, params: com.google.gson.JsonObject) = logEvent(name, 0.0, params)

    /** The event [name] alone, sent at once. */
    override fun trackEvent(name: String) = logEvent(name)

    @JvmStatic
    fun trackEvent(name: String, value: Double = 0.0, params: Any? = null, immediate: Boolean = false) =
        logEvent(name, value, params, immediate)

    /** Sends the event [name] with its properties [params] as they are, without a value. */
    @JvmStatic
    fun sendAsIs(name: String, params: com.google.gson.JsonObject) = logEvent(name, 0.0, params)

    /** An event of a screen that is not the app's own (a tooltip, a web page). */
    @JvmStatic
    fun logExternalEvent(name: String) = logEvent(name)

    /** The event [name] with the number [value]. */
    @JvmStatic
    fun trackEvent(value: Double, name: String) = logEvent(name, value)

    /** The event [name] with its properties [params] and no value. */
    @JvmStatic
    fun trackEvent(name: String, params: Any?) = logEvent(name, 0.0, params)

    /** The event [name] that lasted [duration] seconds (0 when it has just begun), with [params]. */
    @JvmStatic
    @JvmOverloads
    fun trackDuration(name: String, duration: Double, params: Any? = null): TrackedEvent {
        logEvent(name, duration, params)
        val start = System.currentTimeMillis()
        return object : TrackedEvent {
            override fun end() = logEvent(name, (System.currentTimeMillis() - start) / 1000.0, params)
        }
    }

    /** The user tapped [name]. */
    @JvmStatic
    fun like(name: String, params: Any?) = logEvent(name, 1.0, params)

    /** An event that lasts: started now, and sent by its holder (with [AnalyticsEvent.send]) when it ends. */
    /** The event of the screen [name] being open, with [params]: started now and sent when the screen closes. */
    @JvmStatic
    fun screenOpened(name: String, params: Any?): AnalyticsEvent = startEvent(name, 0.0, params)

    @JvmStatic
    @JvmOverloads
    fun startEvent(name: String, value: Double = 0.0, params: Any? = null, immediate: Boolean = false): AnalyticsEvent =
        AnalyticsEvent(name, value, params).also { it.immediate = immediate }

    override fun track(name: String) = logEvent(name)

    /** The event [name] with its properties [params]. */
    @JvmStatic
    fun track(name: String, params: Any?) = logEvent(name, params = params)

    /** An event [name] without properties, logged when [Event.send] is called. */
    @JvmStatic
    fun event(name: String): Event = Event(name)

    /** Sends the event [name] with its [value] and [params] at once; the same as [logEvent]. */
    @JvmStatic
    fun event(name: String, value: Double, params: Any?, immediate: Boolean) = logEvent(name, value, params, immediate)

    /** Logs [name] with [params] (a JSON object or a map). */
    @JvmStatic
    fun event(name: String, params: Any?) = logEvent(name, 0.0, params)

    /** The event [name] with its [value] and [params], logged when [Event.send] is called. */
    @JvmStatic
    fun event(name: String, value: Double, params: Any?): Event = Event(name, value, params)

    class Event @JvmOverloads constructor(val name: String, val value: Double = 0.0, val params: Any? = null) {
        fun send() = logEvent(name, value, params)
    }

    @JvmStatic
    fun log(name: String) = logEvent(name)

    /** Logs [event] under its category and name, with its duration once it has one. */
    override fun log(event: com.quavenor.analytics.Event) = logEvent(
        "${event.category}:${event.name}",
        if (event.duration > 0.0) event.duration else event.value,
        event.params
    )

    /** The same as [log] for an [com.quavenor.analytics.Event]. */
    override fun track(event: com.quavenor.analytics.Event) = log(event)

    /** The event [name] with the number [value]. */
    @JvmStatic
    fun logValue(value: Double, name: String) = logEvent(name, value)

    /** The event [name] with the whole number [value] (an id) and its properties [params]. */
    @JvmStatic
    fun logValueEvent(name: String, value: Long, params: Any?) = logEvent(name, value.toDouble(), params)

    @JvmStatic
    fun sendEvent(name: String, params: Any?) = logEvent(name, params = params)

    /** The event [name] with the number [value], made now and logged when its send() is called. */
    @JvmStatic
    fun sendEvent(value: Double, name: String): AnalyticsEvent = AnalyticsEvent(name, value)

    /** The same as sendEvent(Double, String), for a whole-number [value] (an id). */
    @JvmStatic
    fun sendEvent(value: Long, name: String): AnalyticsEvent = sendEvent(value.toDouble(), name)

    fun sendEventWithValue(name: String, value: Double, params: Any?) = logEvent(name, value, params)

    /** Logs the event [name] with its [value] and [params]; [immediate] asks for it to go out at once. */
    @JvmStatic
    fun sendEvent(name: String, value: Double, params: Any?, immediate: Boolean) = logEvent(name, value, params, immediate)

    /** Like [sendEvent]; [immediate] asks for the event to go out at once. */
    @JvmStatic
    fun sendEventWithFlag(name: String, params: Any?, immediate: Boolean) =
        logEvent(name, params = params, immediate = immediate)

    /** A screen or element was shown. */
    override fun trackShow(name: String) = logEvent(name)

    /** The parameters of an event that has none of its own. */
    @JvmField
    val defaults: params.EventParams = params.EventParams.DEFAULT

    /** The user pressed the button [name]: a "button_pressed" event. */
    @JvmStatic
    fun trackButtonPressed(name: String) = logging.EventLogger.log("button_pressed", name, defaults)

    /** The user changed the field [name]: a "field_changed" event. */
    @JvmStatic
    fun trackFieldChanged(name: String) = logging.EventLogger.log("field_changed", name, defaults)

    /** The user clicked [name]. */
    override fun trackClick(name: String) = logEvent(name, 1.0)

    /** The user clicked [name]; [value] is the event's number, [params] its properties. */
    @JvmStatic
    fun trackClick(name: String, value: Double, params: Any?) = logEvent(name, value, params)

    /** The user typed in the field [name]; [value] is the event's number, [params] its properties. */
    @JvmStatic
    fun trackInput(name: String, value: Double, params: Any?) = logEvent(name, value, params)

    /** The event [name] with its properties [params], made but not sent: the caller sends it. */
    @JvmStatic
    fun createEvent(name: String, params: Any?): AnalyticsEvent = AnalyticsEvent(name, 0.0, params)

    /** The same as [createEvent] with properties, under the name some callers use. */
    @JvmStatic
    fun createParamsEvent(name: String, params: Any?): AnalyticsEvent = createEvent(name, params)

    /** The event [name] with its [value] and properties [params], made but not sent; [immediate] asks for it to go out at once when sent. */
    @JvmStatic
    fun createEvent(name: String, value: Double, params: Any?, immediate: Boolean = false): AnalyticsEvent =
        AnalyticsEvent(name, value, params).also { it.immediate = immediate }

    /**
     * The event [name] of the kind [type] ("screen_opened", "system", ...), with its [value] and
     * properties [params], made but not sent: the kind goes with the properties as "event_type".
     */
    @JvmStatic
    fun createEvent(type: String, name: String, value: Double, params: Any?): AnalyticsEvent =
        AnalyticsEvent(name, value, params).also { it.addParameter(type, "event_type") }

    /** The event [name] without properties, made but not sent: the caller sets its value and sends it. */
    override fun createEvent(name: String): AnalyticsEvent = AnalyticsEvent(name)

    /**
     * The event [name] of the kind [type] ("system", "screen_opened", ...), made but not sent, as the four-argument
     * form makes it: the caller sets its value and properties and sends it.
     */
    @JvmStatic
    fun createEvent(type: String, name: String): AnalyticsEvent = createEvent(type, name, 0.0, null)

    /** The app's own event [name] with its properties [params], made but not sent: the caller sends it. */
    @JvmStatic
    fun createSystemEvent(name: String, params: Any?): events.AnalyticsEventImpl = events.AnalyticsEventImpl(name, params)

    /**
     * An event made only of its properties [params] (a request's traffic stats, which name the
     * request themselves), made but not sent: the caller sends it.
     */
    @JvmStatic
    fun createEvent(params: com.google.gson.JsonObject): events.AnalyticsEventImpl = events.AnalyticsEventImpl("", params)

    /** The event that a screen sends when it opens, made but not sent: the screen sends it. */
    @JvmStatic
    fun createScreenOpenedEvent(name: String): AnalyticsEvent = AnalyticsEvent(name)

    /** The event that a screen sends when it opens, with the screen's [params]; the screen sends it. */
    @JvmStatic
    fun createScreenOpenedEvent(name: String, params: com.google.gson.JsonObject): com.quavenor.core.analytics.AnalyticsEvent =
        com.quavenor.core.analytics.AnalyticsEvent(name, params = params)

    /** The event [name] with the number [value]; [immediate] asks for it to go out at once. */
    @JvmStatic
    fun trackValueEvent(name: String, immediate: Boolean, value: Double) = logEvent(name, value, null, immediate)

    /** The event [name] with the number [value]; [immediate] asks for it to go out at once. */
    @JvmStatic
    fun logEventWithValue(name: String, immediate: Boolean, value: Double) = logEvent(name, value, null, immediate)

    /** The event [name] with the whole number [value]. */
    @JvmStatic
    fun trackEventLong(value: Long, name: String) = logEvent(name, value.toDouble())

    /** The event [name] with the number [value]. */
    @JvmStatic
    fun trackEventDouble(value: Double, name: String) = logEvent(name, value)

    /** The event [name] with the number [value] and its properties [params]. */
    @JvmStatic
    fun trackEventWithParams(name: String, value: Double, params: Any?) = logEvent(name, value, params)

    /** The event that the popup [name] was served (shown), with its properties [params]; the caller sends it. */
    @JvmStatic
    fun createPopupServedEvent(name: String, params: Any?): AnalyticsEvent = createEvent(name, params)
}
