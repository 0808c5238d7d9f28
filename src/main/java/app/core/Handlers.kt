package app.core

import android.os.Handler
import android.os.Looper

/** The app's handlers: [main] runs what is posted to it on the main thread. */
object Handlers {
    @JvmStatic
    val main: Handler by lazy { Handler(Looper.getMainLooper()) }
}
