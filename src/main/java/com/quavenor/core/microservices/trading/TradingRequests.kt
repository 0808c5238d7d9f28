package com.quavenor.core.microservices.trading

/** Requests of the trading service. */
object TradingRequests
