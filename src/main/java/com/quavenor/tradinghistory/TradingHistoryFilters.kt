package com.quavenor.tradinghistory

import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.tradinghistory.filter.asset.AssetFilter
import com.quavenor.tradinghistory.filter.date.DateFilter
import com.quavenor.tradinghistory.filter.instrument.InstrumentFilter

/**
 * The filters of the trading history: the balance whose deals are shown and the instrument filter
 * items chosen.
 */
class TradingHistoryFilters(
    val balance: Balance,
    val instrumentItems: List<Any?>,
    /** The time span chosen; null lets deals of any time through. */
    val timeFilter: Any? = null,
    /** The assets chosen; its null list lets every asset through. */
    val assetFilter: AssetFilter = AssetFilter(),
    /** The date span chosen; open on both sides by default. */
    val dateFilter: DateFilter = DateFilter(),
) {
    /** The balance whose deals are shown: the same as [balance]. */
    val balanceFilter: Balance
        get() = balance

    /** The balance the filters are kept for, as the filter updates carry it over: the same as [balance]. */
    val period: Balance
        get() = balance

    /** The instrument filter: the items of [instrumentItems]. */
    val instrumentFilter: InstrumentFilter
        get() = InstrumentFilter(instrumentItems)

    companion object {
        /** Filters that let every deal of [balance] through, with the given instrument filter items. */
        @JvmStatic
        fun allowAll(balance: Balance, instrumentItems: List<Any?>): TradingHistoryFilters =
            TradingHistoryFilters(balance, instrumentItems)
    }
}
