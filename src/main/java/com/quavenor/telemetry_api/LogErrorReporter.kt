package com.quavenor.telemetry_api

import android.util.Log

/** An [ErrorReporter] that writes to the log and sends nothing. */
object LogErrorReporter : ErrorReporter {
    override fun report(error: Throwable) {
        Log.e("ErrorReporter", error.message, error)
    }

    override fun log(message: String) {
        Log.i("ErrorReporter", message)
    }
}
