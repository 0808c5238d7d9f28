package com.quavenor.telemetry_api

import android.util.Log

/** A [PerformanceReporter] that writes to the log and sends nothing. */
object LogPerformanceReporter : PerformanceReporter {
    override fun report(name: String, durationMs: Long) {
        Log.d("PerformanceReporter", "$name took $durationMs ms")
    }
}
