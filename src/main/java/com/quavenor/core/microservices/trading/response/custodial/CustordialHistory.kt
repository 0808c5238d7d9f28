package com.quavenor.core.microservices.trading.response.custodial

/** One custodial fee charged on a position: its [amount] and when it was charged ([time], ms). */
data class CustordialHistory(
    private val amount: Double,
    private val time: Long,
) {
    fun amount(): Double = amount

    fun time(): Long = time

    /** The charges of a position, as the server lists them. */
    class List : ArrayList<CustordialHistory>()
}
