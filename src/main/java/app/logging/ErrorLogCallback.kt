package app.logging

import logging.Logger2

/** Logs the error it is given; [kind] tells the call sites apart (5: a push's price alert). */
class ErrorLogCallback(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        Logger2.error("ErrorLogCallback", "Error ($kind)", error as? Throwable)
        return Unit
    }
}
