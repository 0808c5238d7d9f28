package errors

import io.reactivex.functions.Consumer
import logging.Logger2

/** Logs a failed request's error; [kind] only named the caller's concrete handler. */
class DefaultErrorHandler(@JvmField val kind: Int) : Consumer<Throwable>, (Throwable) -> Unit {
    override fun accept(t: Throwable) = invoke(t)

    override fun invoke(t: Throwable) {
        Logger2.error(TAG, t)
    }

    companion object {
        const val TAG = "DefaultErrorHandler"
    }
}
