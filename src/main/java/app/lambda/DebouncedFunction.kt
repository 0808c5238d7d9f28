package app.lambda

import android.os.SystemClock

/**
 * Runs [function] unless it already ran less than [intervalMs] ago; calls inside the interval are
 * dropped.
 */
class DebouncedFunction(@JvmField val intervalMs: Long, private val function: () -> Unit) : () -> Unit {
    private var lastRun = 0L

    override fun invoke() {
        val now = SystemClock.elapsedRealtime()
        if (lastRun != 0L && now - lastRun < intervalMs) return
        lastRun = now
        function()
    }
}
