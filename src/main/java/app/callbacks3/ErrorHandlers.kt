package app.callbacks3

import logging.Logger

/** Writes a stream's error to the app's log; [kind] names the stream, as the log line's message. */
class ErrorHandlers(@JvmField val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error(TAG, "Stream error (source $kind)", error)
    }

    companion object {
        const val TAG = "ErrorHandlers"
    }
}
