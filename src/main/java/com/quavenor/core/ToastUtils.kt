package com.quavenor.core

/** Shows short messages over the app. */
object ToastUtils {

    /** Shows [text]; [duration] is Toast's LENGTH_SHORT (0) or LENGTH_LONG (1). */
    @JvmStatic
    fun showToast(duration: Int, text: CharSequence) = CoreApp.showToast(duration, text)
}
