package rxcallbacks

import logging.Logger2

/** Logs a failed stream's error; [kind] says which stream failed (7: sending the phone code again). */
class ErrorCallback(private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (kind) {
            7 -> Logger2.error("BillingPhoneVerifier", "Error when sending the code again", error)
            else -> Logger2.error("ErrorCallback", error)
        }
    }
}
