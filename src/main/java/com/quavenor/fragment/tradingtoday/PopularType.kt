package com.quavenor.fragment.tradingtoday

/** The kinds of trending assets the "trading today" list shows, one row per kind. */
enum class PopularType {
    MOST_POPULAR,
    TOP_GAINERS,
    TOP_LOSERS,
    BIG_MOVERS,
    BEST_PROFITABILITY,
    LOWEST_SPREAD,
}
