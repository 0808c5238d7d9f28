package com.quavenor.telemetry_api

/** Reports the app's errors. */
interface ErrorReporter {
    fun report(error: Throwable)

    /** Reports an error that has only a [message] (no exception was thrown). */
    fun report(message: String) = report(Throwable(message))

    /** Adds [message] to what the next report tells. */
    fun log(message: String)
}
