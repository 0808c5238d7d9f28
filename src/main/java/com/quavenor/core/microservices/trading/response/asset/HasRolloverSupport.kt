package com.quavenor.core.microservices.trading.response.asset

/** An asset whose open positions pay a rollover commission when carried over. */
interface HasRolloverSupport {
    /** The rollover commission for a position of [investment], or null when there is none. */
    fun rolloverCommission(investment: Double): Double?
}
