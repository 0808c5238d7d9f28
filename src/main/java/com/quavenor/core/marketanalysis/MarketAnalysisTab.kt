package com.quavenor.core.marketanalysis

/** The tabs of the market analysis screen: the earnings calendar and the forex (economic) calendar. */
enum class MarketAnalysisTab {
    EARNINGS,
    FOREX,
}
