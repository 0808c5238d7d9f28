package app.handlers

import logging.Logger2

/** Logs the error it is given; [kind] tells the call sites apart (2: a push's card check). */
class FailureLogger(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        Logger2.error("FailureLogger", "Failure ($kind)", error as? Throwable)
        return Unit
    }
}
