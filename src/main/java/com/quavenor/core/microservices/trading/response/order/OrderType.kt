package com.quavenor.core.microservices.trading.response.order

/** How an order is executed: at the market price now, at the market's opening, or at a stop price. */
enum class OrderType {
    MARKET,
    MARKET_ON_OPEN,
    LIMIT,
    STOP,
}
