package com.quavenor.tradinghistory

/** Where the trading history screen reports what the user does; the view model only holds it. */
interface TradingHistoryAnalytics
