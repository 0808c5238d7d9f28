package com.quavenor.core.microservices.trading.response

/**
 * The quote of one option instrument ([instrumentId]): what buying ([ask]) and selling ([bid])
 * cost, and the profit in percent that the option pays.
 */
data class OptionQuote(
    val instrumentId: String,
    val ask: Double,
    val bid: Double,
    val profitPercent: Int = 0,
) {
    /** The price of opening the option: its ask. */
    val price: Double get() = ask

    fun price(): Double = price

    companion object {
        /** True when [quote] is there and both of its prices are known. */
        @JvmStatic
        fun isQuoteAvailable(quote: OptionQuote?): Boolean = quote != null && quote.ask > 0 && quote.bid > 0
    }
}
