package eventlog

/** The app's event log under the name its users here import: it hands on to [logging.EventLogger]. */
object EventLogger {
    @JvmStatic
    fun log(type: String, name: String, params: Any?) = logging.EventLogger.log(type, name, params)
}
