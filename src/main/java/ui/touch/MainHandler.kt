/*
 * One shared Handler on the main looper, so work posted through it runs on the UI thread.
 */
package ui.touch

import android.os.Handler
import android.os.Looper

object MainHandler {
    val mainHandler = Handler(Looper.getMainLooper())
}
