package app.dispatch

import logging.Logger2

/** Logs a stream's error; [kind] names the stream (13: the TP/SL screen's position updates). */
class FailureCallbacks(@JvmField val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger2.error(TAG, "Error in stream $kind", error)
    }

    companion object {
        const val TAG = "TpslViewModel"
    }
}
