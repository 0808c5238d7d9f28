package com.quavenor.core.microservices.trading.response.position

/** One option of a deal made of several (a multi-option deal), as the trading history gives it. */
interface SubPosition {
    /** How the option ended. */
    enum class WinStatus { WIN, LOST, SOLD, UNKNOWN }

    fun winStatus(): WinStatus
    fun assetId(): Int
    fun openPrice(): Double
    fun openTime(): Long
    fun closePrice(): Double

    /** True for a call (up) option, false for a put. */
    fun isCall(): Boolean
}
