package app.notifications.display

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.notifications.ErrorNotification
import com.quavenor.core.CoreServices

/**
 * Shows error notifications over whatever screen is open, as a toast of the application. Callers
 * may be on any thread (Rx error handlers); the toast is shown on the main thread.
 */
object ErrorDisplayer {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Shows [notification] as "title: message" (or just the one present); a persistent one stays longer. */
    @JvmStatic
    fun showError(notification: ErrorNotification) {
        val text = listOfNotNull(notification.title, notification.message)
            .filter { it.isNotEmpty() }
            .joinToString(": ")
        val duration = if (notification.isPersistent) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        mainHandler.post { Toast.makeText(CoreServices.application(), text, duration).show() }
    }
}
