package logs

import android.util.Log

/** Logging of the data transport, under tags that fit Android's 23-character limit. */
object TransportLog {

    /** The log tag for [name], cut to the 23 characters that [Log.isLoggable] accepts. */
    @JvmStatic
    fun tag(name: String): String = name.take(23)

    /** Logs [format] filled with [arg] at debug level when that level is enabled for the tag. */
    @JvmStatic
    fun debug(name: String, format: String, arg: Any?) {
        val tag = tag(name)
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg))
        }
    }

    /** Logs [message] with [error] at error level when that level is enabled for the tag. */
    @JvmStatic
    fun error(name: String, message: String, error: Throwable) {
        val tag = tag(name)
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, error)
        }
    }
}
