package deposit.warning

import com.quavenor.core.CoreServices
import com.quavenor.core.util.AnalyticsParams

/** The analytics of the deposit perform screen, made with its view model. */
class PerformAnalyticsTracker {

    /**
     * Tracks the amount the user goes on with, for the method [methodId]; a null amount (an empty
     * or unreadable field) is sent as 0.
     */
    fun trackAmount(methodId: Long, amount: Double?) {
        val params = AnalyticsParams.create().apply { addProperty("method_id", methodId) }
        CoreServices.analytics().trackEvent("deposit-page_amount", amount ?: 0.0, params)
    }
}
