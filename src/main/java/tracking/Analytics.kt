package tracking

import com.google.gson.JsonObject

/** The app's analytics as the tracking screens and holders name it: one app-wide instance. */
object Analytics {
    /** The one instance, as Java callers read it. */
    @JvmField
    val instance: Analytics = this

    /** Sends the event [name] with its properties [params]. */
    fun logEvent(name: String, params: JsonObject) = analytics.Analytics.logEvent(name, params = params)

    /** Sends the event [name] with its properties [params], as [logEvent] does. */
    fun track(name: String, params: JsonObject) = logEvent(name, params)
}
