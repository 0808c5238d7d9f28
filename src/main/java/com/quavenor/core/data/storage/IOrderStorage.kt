package com.quavenor.core.data.storage

import com.quavenor.core.microservices.trading.response.order.OrderStatus

/** An order as the orders storage keeps it: found by [id]; a higher [index] is a later update. */
interface IOrderStorage {
    val id: String
    val status: OrderStatus
    val index: Long
}
