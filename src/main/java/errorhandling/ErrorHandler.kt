package errorhandling

import android.widget.Toast
import com.quavenor.core.CoreServices
import logging.Logger

/** Handles an error no screen deals with itself: it is logged, and told to the user when asked. */
object ErrorHandler {
    const val TAG = "ErrorHandler"

    /** Logs [error]; with [notifyUser], also shows its message in a toast. */
    @JvmStatic
    fun handle(error: Throwable, notifyUser: Boolean) {
        Logger.error(TAG, error.message, error)
        if (notifyUser) {
            CoreServices.showToast(Toast.LENGTH_SHORT, error.message ?: error.toString())
        }
    }
}
