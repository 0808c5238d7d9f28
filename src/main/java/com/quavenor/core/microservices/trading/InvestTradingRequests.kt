package com.quavenor.core.microservices.trading

/**
 * The requests of invest trading (deals in invest assets). [Impl] sends them to the trading
 * service; the portfolio service's requests ([com.quavenor.portfolio.PortfolioTradingRequests])
 * stand in for them when the app's preference says so.
 */
interface InvestTradingRequests {
    /** The invest trading requests of the trading service. */
    object Impl : InvestTradingRequests
}
