package app.lambda

import android.util.Log
import kotlin.reflect.KClass

/** Makes the loggers of the app's classes. */
object Loggers {
    /** A logger that writes under the simple name of [owner]. */
    @JvmStatic
    fun create(owner: KClass<*>): Logger = Logger(owner.java.simpleName)

    /** Writes to the device log under [tag]. */
    class Logger(val tag: String) {
        fun d(message: String) {
            Log.d(tag, message)
        }

        fun w(message: String, error: Throwable? = null) {
            Log.w(tag, message, error)
        }
    }
}
