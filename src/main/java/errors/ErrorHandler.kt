package errors

import io.reactivex.functions.Consumer
import logging.Logger2

/** Logs a stream's error; [kind] only named the caller's concrete handler. */
class ErrorHandler(@JvmField val kind: Int) : Consumer<Throwable>, (Throwable) -> Unit {
    /** Writes [error] to the log. */
    fun handleError(error: Throwable) {
        Logger2.error(TAG, error)
    }

    /** Words an error for the user: its own message, or none (null) when it has none. */
    val messageResolver: MessageResolver = MessageResolver { error -> error.message?.takeIf { it.isNotBlank() } }

    /** Words an error for the user; null when it has no words for it. */
    fun interface MessageResolver {
        fun resolve(error: Throwable): String?
    }

    override fun accept(t: Throwable) = handleError(t)

    override fun invoke(t: Throwable) = handleError(t)

    companion object {
        const val TAG = "ErrorHandler"
    }
}
