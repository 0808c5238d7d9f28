package com.quavenor.core.microservices.useralerts.response

/** What a user's alert on an asset waits for: a price, or the opening of the market. */
enum class AssetAlertType {
    PRICE,
    MARKET_OPEN,
}
