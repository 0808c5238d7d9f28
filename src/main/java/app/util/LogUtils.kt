package app.util

import android.util.Log

/** Debug logging of the SDK callbacks. */
object LogUtils {
    /** Logs [e] under [tag] at debug level. */
    @JvmStatic
    fun log(tag: String, e: Exception) {
        Log.d(tag, e.message, e)
    }
}
