package com.quavenor.asset.model

import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.microservices.risks.response.markup.SpreadMarkup

/**
 * A quote of an asset with the broker's markup applied: the [bid] and [ask] a deal is made at,
 * their [spread], and the market [candle] and [spreadMarkup] they were worked out from; [time] is
 * the quote's time in seconds.
 */
data class MarkupQuote(
    val bid: Double,
    val ask: Double,
    val spread: Double,
    val index: Int,
    val time: Int,
    val expirationType: ExpirationType,
    val instrumentType: InstrumentType,
    val candle: Candle,
    val spreadMarkup: SpreadMarkup?,
    /** The leverage the quote was asked for (the deal's multiplier); 1 for a quote without one. */
    val leverage: Int = 1,
) {
    /** The price of a call (buy): the ask. */
    val call: Double get() = ask

    /** The price of a put (sell): the bid. */
    val put: Double get() = bid

    /** The price shown for the quote, with no direction picked yet: the middle of [bid] and [ask]. */
    val price: Double get() = (bid + ask) / 2

    /** The market quote the markup was applied to: [candle]. */
    val rawQuote: Candle get() = candle

    /** The spread, as shown. */
    val value: Double get() = spread

    /** The broker's markup the quote was worked out with; none counts as a zero markup. */
    val markup: SpreadMarkup get() = spreadMarkup ?: SpreadMarkup()

    /** The number of decimals the quote's prices are given with: the [index] it was built with. */
    val precision: Int get() = index

    /** The price a deal in that direction is made at: the ask for a long (buy), the bid otherwise. */
    fun getPrice(isLong: Boolean): Double = if (isLong) ask else bid

    companion object {
        /** No quote yet. */
        @JvmField
        val EMPTY = MarkupQuote(0.0, 0.0, 0.0, 0, 0, ExpirationType.INF, InstrumentType.UNKNOWN, Candle.EMPTY, null)
    }
}
