package app.callbacks7

import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.instrument.expirable.StrikeQuotes
import deals.DealLimitsSnapshot
import java.math.BigDecimal

/**
 * What the buy/sell panel of a strike option shows: the amount and the balance it is checked
 * against, the formatted expiration and spread, the quotes of the strike with the price and profit of
 * the nearest one, and which directions can be traded.
 */
data class OptionState(
    val amount: BigDecimal = BigDecimal.ZERO,
    val balance: Balance? = null,
    val expiration: String? = null,
    val limits: DealLimitsSnapshot? = null,
    val balanceData: AvailableBalanceData? = null,
    val isBuyEnabled: Boolean = false,
    val isSellEnabled: Boolean = false,
    val investment: Double? = null,
    val profitPercent: Int? = null,
    val formattedSpread: String? = null,
    val quotes: StrikeQuotes = StrikeQuotes.EMPTY,
)
