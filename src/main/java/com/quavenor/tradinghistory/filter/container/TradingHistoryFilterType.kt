package com.quavenor.tradinghistory.filter.container

/** The filters of the trading history, each with its own chip in the filters' container. */
enum class TradingHistoryFilterType {
    INSTRUMENT,
    BALANCE,
    ASSET,
    DATE,
}
