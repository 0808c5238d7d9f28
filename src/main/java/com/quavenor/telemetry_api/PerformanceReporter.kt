package com.quavenor.telemetry_api

/** Reports how long the app's jobs take. */
interface PerformanceReporter {
    fun report(name: String, durationMs: Long)
}
