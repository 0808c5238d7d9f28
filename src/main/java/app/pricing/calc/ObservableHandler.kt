/*
 * Runs one of seven small callbacks chosen by `mode`. Three are error reporters (0 and 3 through
 * Assert.fail, the final branch through Logger2.e). The others test for a non-positive value, fan
 * messages out to pending requests, extract statuses, or open support.
 */
package app.pricing.calc

import app.chat.indicators.ChatMessageRequests
import app.logging.Logger2
import com.quavenor.core.microservices.useronline.UserStatusesResponse
import com.quavenor.core.util.Assert
import com.quavenor.deposit.DepositRouter

class ObservableHandler(val mode: Int) : Function1<Any, Any> {
    override fun invoke(o: Any): Any {
        return when (mode) {
            0 -> {
                val throwable = o as Throwable
                Assert.fail("Can't get feature state use-native-calc-lib", throwable)
                Unit
            }
            1 -> {
                val it = o as Long
                // Zero and negatives give true; for example, -3 is true and 1 is false.
                return it <= 0
            }
            2 -> {
                val messages = o as List<Nothing>
                // Every pending request receives the same list instance.
                for (request in ChatMessageRequests.pendingRequests) {
                    request.onMessagesReceived(messages)
                }
                Unit
            }
            3 -> {
                val throwable = o as Throwable
                Assert.fail("Cannot get next step for kyc change steps", throwable)
                Unit
            }
            4 -> {
                val response = o as UserStatusesResponse
                // Returns the statuses field itself, not a copy made here.
                response.statuses
            }
            5 -> {
                val it = o as DepositRouter
                it.openSupport()
            }
            else -> {
                // Covers every mode other than 0–5.
                val throwable = o as Throwable
                Logger2.e("Unable to get restrictions", throwable)
                Unit
            }
        }
    }
}
