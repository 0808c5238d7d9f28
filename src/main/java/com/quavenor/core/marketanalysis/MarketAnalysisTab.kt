package com.quavenor.core.marketanalysis

/**
 * The tabs of the market analysis screen: the earnings calendar, the forex (economic) calendar and
 * the news feed (whose items' details the market analysis opens, [FeedDetailsIdentifier]).
 */
enum class MarketAnalysisTab {
    EARNINGS,
    FOREX,
    FEED,
}
