package errors

import io.reactivex.functions.Consumer
import logging.Logger2

/** Logs a stream's error; [kind] only named the caller's concrete handler. */
class ErrorHandler(@JvmField val kind: Int) : Consumer<Throwable>, (Throwable) -> Unit {
    /** Writes [error] to the log. */
    fun handleError(error: Throwable) {
        Logger2.error(TAG, error)
    }

    override fun accept(t: Throwable) = handleError(t)

    override fun invoke(t: Throwable) = handleError(t)

    companion object {
        const val TAG = "ErrorHandler"
    }
}
