package callbacks

import com.quavenor.instrument.confirmation.BuyAnalytics
import logging.Logger2
import logging.toLogTag

/**
 * Logs an error of a buy stream; [kind] chooses the message. Kind 9: the buy could not be reported
 * to analytics.
 */
class BuyErrorHandler(val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (kind) {
            9 -> Logger2.error(BuyAnalytics::class.toLogTag(), "Failed to report buy", error)
            else -> Unit
        }
    }
}
