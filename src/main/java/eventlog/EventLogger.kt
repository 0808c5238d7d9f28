package eventlog

import logging.LogWriter

/** Writes the app's analytics events to the log: the event type, its name and its parameters. */
object EventLogger {
    private const val TAG = "Events"

    @JvmStatic
    fun log(type: String, name: String, params: Any?) {
        LogWriter.write(LogWriter.D, TAG, "$type: $name ${params ?: ""}".trimEnd(), null)
    }
}
