package inputerrors

import logging.Logger2

/** Logs an error of the delayed code-input signal of the e-mail confirmation screen; the [kind] only named the call site. */
class InputErrorHandler(@JvmField val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger2.error("EmailConfirmViewModel", error)
    }
}
