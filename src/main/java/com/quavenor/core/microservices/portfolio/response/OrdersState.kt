package com.quavenor.core.microservices.portfolio.response

import com.google.gson.annotations.SerializedName

/**
 * The open orders as the portfolio service pushes them for one [Subscription]: the
 * subscription's id ([subscriptionId]) marks which one the state belongs to.
 */
data class OrdersState(
    @SerializedName("subscription_id") private val subscription: String = "",
    @SerializedName("orders") private val orderList: List<PortfolioOrder> = emptyList(),
) {
    /** The [Subscription.id] of the subscription this state came on. */
    val subscriptionId: String
        get() = subscription

    fun orders(): List<PortfolioOrder> = orderList
}
