package tracking

import com.google.gson.JsonObject

/** The app's analytics as the tracking screens and holders name it: one app-wide instance. */
object Analytics {
    /** The one instance, as Java callers read it. */
    @JvmField
    val instance: Analytics = this

    /** True while the tracking session runs; the chart's screens turn it off as they stop. */
    @Volatile
    var active: Boolean = true

    /** A send still in flight, if any, which stopping the session cancels. */
    @JvmField
    @Volatile
    var pendingFuture: java.util.concurrent.Future<*>? = null

    /** The same object as [instance]. */
    @JvmStatic
    fun getInstance(): Analytics = this

    /** Sends the event [name] with its properties [params]. */
    fun logEvent(name: String, params: JsonObject) = analytics.Analytics.logEvent(name, params = params)

    /** The event that something was shown, [name] with its properties [params]; [analytics.AnalyticsEvent.send] sends it. */
    fun createShowEvent(name: String, params: JsonObject): analytics.AnalyticsEvent = analytics.AnalyticsEvent(name, 0.0, params)

    /** An event the app itself raised (not the user), [name] with its properties [params]; [analytics.AnalyticsEvent.send] sends it. */
    fun createSystemEvent(name: String, params: JsonObject): analytics.AnalyticsEvent = analytics.AnalyticsEvent(name, 0.0, params)

    /** Sends the event [name] with its properties [params], as [logEvent] does. */
    fun track(name: String, params: JsonObject) = logEvent(name, params)

    /** Sends [event] ([analytics.Analytics.track]). */
    @JvmStatic
    fun track(event: com.quavenor.analytics.Event) = analytics.Analytics.track(event)

    /** The same as [track] with an event. */
    @JvmStatic
    fun send(event: com.quavenor.analytics.Event) = track(event)
}
