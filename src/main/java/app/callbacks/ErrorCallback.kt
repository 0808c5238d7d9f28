package app.callbacks

import logging.Logger

/** The onError of a subscription whose error is only logged; [kind] names the call in the log. */
class ErrorCallback(@JvmField val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.logError("ErrorCallback#$kind", error)
    }
}
