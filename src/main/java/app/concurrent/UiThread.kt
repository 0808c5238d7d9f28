package app.concurrent

import android.os.Handler
import ui.touch.MainHandler

/** The main thread, where work that touches views is posted: [handler] is the app's one main-thread handler. */
object UiThread {
    @JvmStatic
    val handler: Handler get() = MainHandler.mainHandler
}
