package com.quavenor.core.microservices.trading.response.order

/** Buy or sell; [serverValue] is the server's name for the side. */
enum class OrderSide(val serverValue: String) {
    BUY("buy"),
    SELL("sell"),
}
