package analytics

import android.util.Log

/**
 * The app's analytics facade. Events are written to the log and sent nothing outside the app.
 * [value] is the event's number, [params] its properties (a JSON object or a map), [immediate]
 * asks for the event to go out at once.
 */
object Analytics {
    private const val TAG = "Analytics"

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, value: Double = 0.0, params: Any? = null, immediate: Boolean = false) {
        Log.d(TAG, "event $name value=$value params=$params immediate=$immediate")
    }

    @JvmStatic
    @JvmOverloads
    fun trackEvent(name: String, value: Double = 0.0, params: Any? = null, immediate: Boolean = false) =
        logEvent(name, value, params, immediate)

    /** The event [name] with its properties [params] and no value. */
    @JvmStatic
    fun trackEvent(name: String, params: Any?) = logEvent(name, 0.0, params)

    /** The event [name] that lasted [duration] seconds (0 when it has just begun), with [params]. */
    @JvmStatic
    @JvmOverloads
    fun trackDuration(name: String, duration: Double, params: Any? = null) = logEvent(name, duration, params)

    /** The user tapped [name]. */
    @JvmStatic
    fun like(name: String, params: Any?) = logEvent(name, 1.0, params)

    /** An event that lasts: started now, logged at once. */
    @JvmStatic
    @JvmOverloads
    fun startEvent(name: String, value: Double = 0.0, params: Any? = null, immediate: Boolean = false) =
        logEvent(name, value, params, immediate)

    @JvmStatic
    fun track(name: String) = logEvent(name)

    /** The event [name] with its properties [params]. */
    @JvmStatic
    fun track(name: String, params: Any?) = logEvent(name, params = params)

    /** An event [name] without properties, logged when [Event.send] is called. */
    @JvmStatic
    fun event(name: String): Event = Event(name)

    class Event(val name: String) {
        fun send() = logEvent(name)
    }

    @JvmStatic
    fun log(name: String) = logEvent(name)

    @JvmStatic
    fun sendEvent(name: String, params: Any?) = logEvent(name, params = params)

    /** Like [sendEvent]; [immediate] asks for the event to go out at once. */
    @JvmStatic
    fun sendEventWithFlag(name: String, params: Any?, immediate: Boolean) =
        logEvent(name, params = params, immediate = immediate)

    /** A screen or element was shown. */
    @JvmStatic
    fun trackShow(name: String) = logEvent(name)

    /** The user clicked [name]. */
    @JvmStatic
    fun trackClick(name: String) = logEvent(name, 1.0)
}
