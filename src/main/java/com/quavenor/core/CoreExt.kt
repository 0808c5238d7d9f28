package com.quavenor.core

/** Small helpers of the core that the screens call. */
object CoreExt {

    /** Shows [text] as a toast for [duration] (a Toast length). */
    @JvmStatic
    fun showToast(duration: Int, text: CharSequence) = CoreServices.showToast(duration, text)
}
