package com.quavenor.core.microservices.trading.response.order

/** Where an order stands on the server. */
enum class OrderStatus {
    NEW,
    PENDING_NEW,
    FILLED,
    CANCELED,
    REJECTED,
    EXPIRED,
    UNKNOWN;

    companion object {
        /** Orders still waiting to be filled. */
        @JvmField
        val NEW_STATUSES: Set<OrderStatus> = setOf(NEW, PENDING_NEW)

        /** Orders that are over, one way or another. */
        @JvmField
        val END_STATUSES: Set<OrderStatus> = setOf(FILLED, CANCELED, REJECTED, EXPIRED)

        /** A deferred (pending) order that leaves the list in one of these was executed. */
        @JvmField
        val DEFERRED_EXECUTED_STATUSES: Set<OrderStatus> = setOf(FILLED)
    }
}
