package app.functions3

import logging.Logger2

/**
 * The error handler that the call site [kind] subscribes with, under the name of [CallbackAdapter]:
 * it logs the error (kind 15: selecting an instrument's nearest expiration failed).
 */
fun CallbackAdapter(kind: Int): (Throwable) -> Unit = { error ->
    val message = if (kind == 15) "Unable to select the nearest expiration" else "Call site $kind failed"
    Logger2.warn("CallbackAdapter", message, error)
}
