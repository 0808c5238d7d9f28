package logging

import com.quavenor.instrument.confirmation.BuyAnalytics

/**
 * Logs the error of a Completable; [kind] chooses the message. Kind 10: the first demo deal could
 * not be marked in the user's settings.
 */
class CompletableErrorHandler(val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (kind) {
            10 -> Logger2.error(BuyAnalytics::class.toLogTag(), "Failed to mark first demo deal", error)
            else -> Unit
        }
    }
}
