package com.quavenor.core.microservices.portfolio.response

import com.google.gson.annotations.SerializedName

/**
 * The open positions as the portfolio service pushes them for one [Subscription]: the
 * subscription's id ([subscriptionId]) marks which one the state belongs to.
 */
data class PositionsState(
    @SerializedName("subscription_id") private val subscription: String = "",
    @SerializedName("positions") private val positionList: List<PortfolioPosition> = emptyList(),
) {
    /** The [Subscription.id] of the subscription this state came on. */
    fun subscriptionId(): String = subscription

    fun positions(): List<PortfolioPosition> = positionList
}
