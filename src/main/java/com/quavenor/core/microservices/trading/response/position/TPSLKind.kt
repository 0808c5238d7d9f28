package com.quavenor.core.microservices.trading.response.position

/** How a take profit or stop loss level is given. */
enum class TPSLKind {
    PRICE,
    PERCENT,
    PNL,
    DIFF,
    DELTA,
    PIPS,
    TAKE_PROFIT,
}
