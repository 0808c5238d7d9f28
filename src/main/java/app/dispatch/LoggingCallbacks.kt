package app.dispatch

import logging.Logger2

/** Logs a stream's error; [kind] names the stream (11: the TP/SL screen's profit and loss). */
class LoggingCallbacks(@JvmField val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger2.error(TAG, "Error in stream $kind", error)
    }

    companion object {
        const val TAG = "TpslViewModel"
    }
}
