package com.quavenor.core.microservices.portfolio.response

import com.google.gson.annotations.SerializedName

/** One page of the order history, as the portfolio service sends it: the closed or cancelled [orders]. */
data class HistoryOrders(
    @SerializedName("orders") val orders: List<PortfolioOrder> = emptyList(),
    /** The invest order of this entry; null for an entry of another kind. */
    @SerializedName("invest_order") val investOrder: PortfolioOrder? = null,
)
