package com.quavenor.core.util

import android.util.Log

/** Writes the app's handled errors to the log under a label. */
object ErrorLogger {
    @JvmStatic
    @JvmOverloads
    fun log(label: String, message: String?, error: Throwable? = null) {
        Log.e(label, message.orEmpty(), error)
    }
}
