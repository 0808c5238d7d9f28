package com.quavenor.core.microservices.trading.response.invest

/**
 * The trading terms of one invest instrument of an asset, told apart by [key]: the [spread] and
 * the [commission] charged.
 */
data class InvestInstrumentData(
    val key: String,
    val spread: Double? = null,
    val commission: Commission? = null,
    /** The server's id of the instrument's asset. */
    val activeId: Int = 0,
    /** Whether the instrument is hidden from the user (not offered). */
    val isHidden: Boolean = false,
) {
    /** A commission, in hundredths of a percent. */
    data class Commission(private val amount: Double) {
        fun value(): Double = amount
    }
}
