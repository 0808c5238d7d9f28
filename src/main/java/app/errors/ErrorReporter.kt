package app.errors

/** A screen part that hands the errors of its streams to its [errorHandler]. */
interface ErrorReporter {
    val errorHandler: ErrorHandler

    /** Takes an error to report; null when the error is unknown. */
    fun interface ErrorHandler {
        fun onError(error: Throwable?)
    }
}
