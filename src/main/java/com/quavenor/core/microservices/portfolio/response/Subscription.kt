package com.quavenor.core.microservices.portfolio.response

/**
 * A subscription to the portfolio's updates, as the server opens it: its [id] marks the updates
 * that belong to it, for the balance [balanceId] and the kind of items [type].
 */
data class Subscription(val id: String = "", val balanceId: Long = 0L, val type: String = "") {
    /** The same as [id]. */
    fun id(): String = id
}
