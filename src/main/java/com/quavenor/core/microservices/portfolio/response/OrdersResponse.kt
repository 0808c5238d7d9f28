package com.quavenor.core.microservices.portfolio.response

import com.google.gson.annotations.SerializedName

/** The portfolio service's answer to an orders request: the orders, in the order sent. */
data class OrdersResponse(
    @SerializedName("orders") val orders: List<PortfolioOrder> = emptyList()
) {
    /** The same list as [orders]. */
    fun orders(): List<PortfolioOrder> = orders
}
