package com.quavenor.portfolio

import com.quavenor.core.microservices.trading.InvestTradingRequests

/** The invest trading requests sent through the portfolio service. */
object PortfolioTradingRequests : InvestTradingRequests
