package errors

import logging.Logger

/** Writes the error of a stream to the app's log; [kind] names where it came from, as the log line's message. */
class ErrorLambda(@JvmField val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error(TAG, "Error (source $kind)", error)
    }

    companion object {
        const val TAG = "ErrorLambda"
    }
}
