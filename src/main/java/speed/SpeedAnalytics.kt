package speed

import android.os.SystemClock
import analytics.Analytics

/**
 * Measures how long a sign-in or registration request takes, from [start] to [finish] (or [fail]),
 * and sends the time in seconds as the "auth-speed" event with the flow and the error, if any.
 */
class SpeedAnalytics {
    private var flow: String? = null
    private var startedAt = 0L
    private var error: String? = null

    /** The request under way is a login. */
    fun onLoginStarted() {
        flow = "login"
    }

    /** The request under way is a registration. */
    fun onRegistrationStarted() {
        flow = "registration"
    }

    /** The request was sent: the measurement starts. */
    fun start() {
        startedAt = SystemClock.elapsedRealtime()
        error = null
    }

    /** The request's result was an error with the text [error]. */
    fun trackError(error: String) {
        this.error = error
    }

    /** The request failed with [throwable]; its message is kept as the error. */
    fun trackError(throwable: Throwable) = trackError(throwable.message ?: throwable.javaClass.simpleName)

    /** The same as [trackError]. */
    fun reportError(error: String) = trackError(error)

    /** The same as [trackError]. */
    fun logError(error: String) = trackError(error)

    /** The request failed with [throwable]: the measurement ends with its message. */
    fun fail(throwable: Throwable) {
        trackError(throwable)
        flush()
    }

    /** The request ended: the measurement is sent. */
    fun finish() = flush()

    /** Sends the measurement under way, if one was started, and forgets it. */
    fun flush() {
        if (startedAt == 0L) return
        val seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000.0
        val params = mapOf("flow" to flow, "error" to error)
        startedAt = 0L
        error = null
        Analytics.logEvent("auth-speed", seconds, params)
    }
}
