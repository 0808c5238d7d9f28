package com.quavenor.core.microservices.portfolio.response

import com.google.gson.annotations.SerializedName

/** One page of the order history, as the portfolio service sends it: the closed or cancelled [orders]. */
data class HistoryOrders(
    @SerializedName("orders") val orders: List<PortfolioOrder> = emptyList(),
)
