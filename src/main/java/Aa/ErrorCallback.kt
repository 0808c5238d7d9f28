package Aa

import logging.Logger2

/** Logs the error that ended a stream; [kind] only named the caller's concrete callback. */
class ErrorCallback(@JvmField val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger2.error(TAG, error)
    }

    companion object {
        const val TAG = "ErrorCallback"
    }
}
