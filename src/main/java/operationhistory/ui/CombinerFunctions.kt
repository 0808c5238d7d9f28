package operationhistory.ui

import com.quavenor.core.data.mediators.BalanceData
import margin.MarginState
import java.util.concurrent.TimeoutException

/**
 * Kind 0 pairs a balance with its assets, kind 1 tells whether a retry limit is reached,
 * any other kind tells whether the margin state has already ended before the given time.
 */
class CombinerFunctions(private val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val balance = p1 as BalanceData
                val assets = p2 as Map<*, *>
                Pair(balance, assets)
            }
            1 -> {
                val throwable = p1 as Throwable
                val attempt = p2 as Int
                // Timeouts give up sooner. The limit is 3 attempts for TimeoutException and 12 for
                // other errors, so attempt 3 after a timeout returns true.
                attempt >= (if (throwable is TimeoutException) 3 else 12)
            }
            else -> {
                val data = p1 as MarginState
                val time = p2 as Long
                // An inactive state never counts as ended here, whatever its expiration.
                data.isActive() && data.expiration.endTime() < time
            }
        }
    }
}
