package logging

import android.util.Log

/** Writes the app loggers' lines to the platform log. Reports are not sent anywhere. */
object LogWriter {
    const val D = Log.DEBUG
    const val I = Log.INFO
    const val W = Log.WARN
    const val E = Log.ERROR

    private const val APP_TAG = "Quavenor"

    fun write(level: Int, tag: String?, message: String?, t: Throwable?) {
        val text = buildString {
            append(message ?: "")
            if (t != null) {
                if (isNotEmpty()) append('\n')
                append(Log.getStackTraceString(t))
            }
        }
        Log.println(level, tag ?: APP_TAG, text)
    }
}
