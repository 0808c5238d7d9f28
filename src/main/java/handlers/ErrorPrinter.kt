package handlers

import logging.Logger2

/** Logs a stream's error under the e-mail confirmation view model's tag; the [kind] only named the call site. */
class ErrorPrinter(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        Logger2.error("EmailConfirmViewModel", error as Throwable)
        return Unit
    }
}
