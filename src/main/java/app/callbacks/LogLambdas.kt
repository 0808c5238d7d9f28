package app.callbacks

import logging.Logger2

/** Logs a stream's error; [kind] names the stream (10: the TP/SL screen's states). */
class LogLambdas(@JvmField val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger2.error(TAG, "Error in stream $kind", error)
    }

    companion object {
        const val TAG = "TpslViewModel"
    }
}
