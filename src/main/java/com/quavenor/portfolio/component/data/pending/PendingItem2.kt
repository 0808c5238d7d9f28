package com.quavenor.portfolio.component.data.pending

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.position.Order

/** A pending order row: the order, its asset and whether the order is being cancelled. */
data class PendingItem2(val order: Order, val asset: Asset, private val closing: Boolean = false) {

    /** A call (buy) order. */
    fun isBuy(): Boolean = order.isCall

    /** The price the order waits for. */
    fun price(): Double = order.price

    fun isClosing(): Boolean = closing
}
