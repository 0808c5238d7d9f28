package com.quavenor.telemetry_api

/** Reports the app's errors. */
interface ErrorReporter {
    fun report(error: Throwable)

    /** Adds [message] to what the next report tells. */
    fun log(message: String)
}
