package adapters

import logging.Logger

/**
 * Writes a stream's error to the app's log, as an Rx error consumer or as a plain function.
 * [kind] names the stream the error came from; it is written as the log line's message.
 */
class ErrorLogger(@JvmField val kind: Int) : io.reactivex.functions.Consumer<Throwable>, (Any?) -> Unit {
    override fun accept(t: Throwable) {
        Logger.error(TAG, "Stream error (source $kind)", t)
    }

    override fun invoke(p1: Any?) {
        accept(p1 as Throwable)
    }

    companion object {
        const val TAG = "ErrorLogger"
    }
}
