package app.errors

import logging.Logger2

/**
 * Reports the errors of one [source] to [reporter]; [reportFlag] goes along with each (whether the
 * error is to be reported beyond the log).
 */
class ErrorReporter2(
    @JvmField val reporter: Reporter,
    @JvmField val source: String,
    @JvmField val reportFlag: Boolean,
) {
    /** Takes the errors of a source. */
    fun interface Reporter {
        fun report(source: String, flag: Boolean, error: Throwable)
    }

    companion object {
        /** Writes the errors to the app's log, under the source's name. */
        @JvmField
        val LOG = Reporter { source, _, error -> Logger2.error(source, "Error reported", error) }
    }
}
