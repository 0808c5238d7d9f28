package app.balance

import com.quavenor.core.microservices.configuration.response.Currency

/**
 * What the user's money comes to in [currency]: the amount on the [balance], what the open
 * positions put in ([invested]) and their profit or loss now ([pnl]).
 */
data class BalanceSummary(
    val currency: Currency,
    val balance: Double,
    val invested: Double,
    val pnl: Double,
) {
    /** The balance with the open positions' profit or loss added. */
    val equity: Double
        get() = balance + pnl
}
