package adapters

import logging.Logger

/** Writes a stream's error to the app's log; [kind] names the stream, as the log line's message. */
class ErrorHandlerFunction(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        Logger.error(TAG, "Stream error (source $kind)", error as Throwable)
    }

    companion object {
        const val TAG = "ErrorHandlerFunction"
    }
}
