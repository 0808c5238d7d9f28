package com.quavenor.core.microservices.portfolio.response

import com.google.gson.annotations.SerializedName

/** The portfolio service's answer to an order history request: the orders, null when none came. */
data class HistoryOrdersResponse(
    @SerializedName("orders") val orders: List<PortfolioOrder>? = null
) {
    /** The same list as [orders]. */
    fun orders(): List<PortfolioOrder>? = orders
}
