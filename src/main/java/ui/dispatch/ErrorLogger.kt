package ui.dispatch

import logging.Logger2

/** Writes a stream's error to the log under [tag], with [message] saying what failed. */
class ErrorLogger(@JvmField val tag: String, @JvmField val message: String) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger2.error(tag, message, error)
    }
}
