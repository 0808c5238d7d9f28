package app.events

/** The app's event log under the name its users here import: it hands on to [logging.EventLogger]. */
object EventLogger {
    @JvmStatic
    fun logEvent(type: String, name: String, params: Any?) = logging.EventLogger.log(type, name, params)
}
