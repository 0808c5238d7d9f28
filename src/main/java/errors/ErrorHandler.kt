package errors

import io.reactivex.functions.Consumer
import logging.Logger2

/** Logs a stream's error; [kind] only named the caller's concrete handler. */
class ErrorHandler(@JvmField val kind: Int) : Consumer<Throwable>, (Throwable) -> Unit {

    /** The caller's own handler that the error is handed to instead of the log; null: the log. */
    private var handler: Any? = null

    /** Hands each error to [handler] (a function of the error); [kind] only named its concrete class. */
    constructor(handler: Any?, kind: Int) : this(kind) {
        this.handler = handler
    }

    /** Writes [error] to the log, or hands it to the caller's handler when there is one. */
    @Suppress("UNCHECKED_CAST")
    fun handleError(error: Throwable) {
        val own = handler
        if (own is Function1<*, *>) {
            (own as (Throwable) -> Any?).invoke(error)
        } else {
            Logger2.error(TAG, error)
        }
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
