package com.quavenor.tradinghistory

import com.quavenor.core.microservices.internalbilling.response.Balance

/**
 * The filters of the trading history: the balance whose deals are shown and the instrument filter
 * items chosen.
 */
class TradingHistoryFilters(
    val balance: Balance,
    val instrumentItems: List<Any?>,
    /** The time span chosen; null lets deals of any time through. */
    val timeFilter: Any? = null,
) {
    /** The instrument filter: the same as [instrumentItems]. */
    val instrumentFilter: List<Any?>
        get() = instrumentItems

    companion object {
        /** Filters that let every deal of [balance] through, with the given instrument filter items. */
        @JvmStatic
        fun allowAll(balance: Balance, instrumentItems: List<Any?>): TradingHistoryFilters =
            TradingHistoryFilters(balance, instrumentItems)
    }
}
