package com.quavenor.core.microservices.portfolio.response

/** An order on an invest instrument, as the portfolio service lists it. */
interface InvestOrder {
    /** The id of the asset the order is on. */
    fun assetId(): Int
}
