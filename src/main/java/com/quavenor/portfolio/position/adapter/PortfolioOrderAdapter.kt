package com.quavenor.portfolio.position.adapter

import com.quavenor.core.microservices.portfolio.response.PortfolioOrder

/**
 * An open order of the portfolio service wrapped for the position lists and their update events;
 * the lists read the order through [order].
 */
class PortfolioOrderAdapter(val order: PortfolioOrder) {
    val userId: Long
        get() = order.userId

    val balanceId: Long
        get() = order.userBalanceId
}
