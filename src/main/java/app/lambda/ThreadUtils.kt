package app.lambda

import android.os.Looper

object ThreadUtils {
    /** True on the app's main (UI) thread. */
    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
