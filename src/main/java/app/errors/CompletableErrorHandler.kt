package app.errors

import android.util.Log

/**
 * Logs the error of a Completable that nobody waits for; [kind] names what failed. Kind 4: the
 * islamic account hint could not be marked hidden on the server.
 */
class CompletableErrorHandler(val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (kind) {
            4 -> Log.w("IslamicAccount", "Failed to hide the islamic account hint", error)
            else -> Log.w("CompletableError", ExceptionFormatter.format(error), error)
        }
    }
}
