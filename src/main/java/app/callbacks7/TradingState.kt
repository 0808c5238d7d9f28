package app.callbacks7

import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.microservices.internalbilling.response.Balance
import deals.DealLimitsSnapshot
import java.math.BigDecimal

/**
 * What the call/put panel of an expirable instrument shows: the investment and the balance it is
 * checked against, the formatted expiration, strike and quotes, and which directions can be traded.
 */
data class TradingState(
    val investment: BigDecimal = BigDecimal.ZERO,
    val availableBalance: Balance? = null,
    val expiration: String? = null,
    val dealLimits: DealLimitsSnapshot? = null,
    val balance: AvailableBalanceData? = null,
    val strike: String? = null,
    val callQuote: String? = null,
    val putQuote: String? = null,
    val callEnabled: Boolean = false,
    val putEnabled: Boolean = false,
)
