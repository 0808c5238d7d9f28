package errors

import logging.Logger

/**
 * The error callback of [kind] that Rx subscriptions take as their onError: logs the error under
 * the kind. (The two-argument form is [ErrorCallback], the dispatch callback.)
 */
fun ErrorCallback(kind: Int): (Throwable) -> Unit = { error ->
    Logger.logError("ErrorCallback#$kind", error)
}
