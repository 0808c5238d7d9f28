package com.quavenor.portfolio

/** The status of a portfolio order: the trading service's order status under this package's name. */
typealias OrderStatus = com.quavenor.core.microservices.trading.response.order.OrderStatus
