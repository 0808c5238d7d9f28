package com.quavenor.core.microservices.portfolio.response

import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.storage.IOrderStorage
import com.quavenor.core.microservices.trading.response.order.OrderStatus
import com.quavenor.core.microservices.trading.response.order.OrderType

/** An open order of the user's portfolio, as the portfolio service sends it. */
data class PortfolioOrder(
    @SerializedName("user_id") val userId: Long,
    @SerializedName("user_balance_id") val userBalanceId: Long,
    @SerializedName("instrument_type") val instrumentType: InstrumentType,
    @SerializedName("kind") val kind: OrderKind?,
    /** The order as the trading service itself gave it. */
    @SerializedName("raw_event") val rawEvent: RawEvent = RawEvent(),
    /** Where the order stands; UNKNOWN when the server gives none. */
    @SerializedName("status") override val status: OrderStatus = OrderStatus.UNKNOWN,
    /** The order's update number: a higher one is a later update. */
    @SerializedName("index") override val index: Long = 0L,
    /** The asset the order is on. */
    @SerializedName("active_id") val activeId: Long = 0L,
) : IOrderStorage {
    /** The order's id in the orders storage: its [RawEvent.id] on the trading service. */
    override val id: String
        get() = rawEvent.id.toString()

    /** The trading service's own record of an order: its [id] and [type] there. */
    data class RawEvent(@SerializedName("id") val id: Long = 0L, @SerializedName("type") val type: OrderType? = null)
}
