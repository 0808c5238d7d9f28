package app.portfoliolist

import com.quavenor.core.data.model.Sign

/**
 * One open position as the portfolio list shows it: whether it is a turbo option, the sign of its
 * profit, and its profit, swap, investment, profit percent, current price and quantity as texts.
 */
data class OpenPositionItem(
    val isTurbo: Boolean,
    val sign: Sign,
    val pnl: String,
    val swap: String,
    val invest: String,
    val profitPercent: String,
    val currentPrice: String,
    val quantity: String,
)
