package errors

import logging.Logger2

/** Logs an error of a delayed signal of the e-mail confirmation screen; the [kind] only named the call site. */
class DelayErrorHandler(@JvmField val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger2.error("EmailConfirmViewModel", error)
    }
}
