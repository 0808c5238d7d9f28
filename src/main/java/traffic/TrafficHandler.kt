package traffic

import logging.Logger

/** Reports the errors of the app's traffic (its calls to the server) to the log. */
object TrafficHandler {
    private const val TAG = "Traffic"

    /**
     * Reports [error], the failure of a call, with the number of calls counted so far
     * ([requestCount]) and the user's [countryId]: to the log when [log] is set, as an error report
     * when [report] is set.
     */
    @JvmStatic
    fun reportError(requestCount: Long, countryId: Long, error: Throwable, log: Boolean, report: Boolean) {
        val message = "Traffic error after $requestCount requests, country $countryId"
        if (log) Logger.logError(TAG, message, error)
        if (report) Logger.report(TAG, message, error)
    }
}
