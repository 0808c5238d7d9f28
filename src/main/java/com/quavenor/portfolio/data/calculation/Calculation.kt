package com.quavenor.portfolio.data.calculation

import com.quavenor.core.data.model.InstrumentType

/**
 * The running figures of one asset, one instrument group or the whole portfolio: pnl, invested
 * amount, expected profit, overnight fee and margin, plus the pnl converted to the account's
 * currency. Groups sum their assets with [add].
 */
class Calculation {
    var instrumentType: InstrumentType = InstrumentType.UNKNOWN
        private set
    var pnl: Double = 0.0
        private set
    var currencyConversion: Double = 0.0
        private set
    var invested: Double = 0.0
        private set
    var expectedProfit: Double = 0.0
        private set
    var overnightFee: Double = 0.0
        private set
    var margin: Double = 0.0
        private set
    private var net: Boolean = false
    private var closed: Boolean = false

    /** Pnl as a percentage of the invested amount; 0 when nothing is invested. */
    val percent: Double
        get() = if (invested == 0.0) 0.0 else pnl / invested * 100.0

    /** The same after the overnight fee. */
    val netPercent: Double
        get() = if (invested == 0.0) 0.0 else totalPnl() / invested * 100.0

    fun pnl(): Double = pnl

    /** Pnl after the overnight fee. */
    fun totalPnl(): Double = pnl + overnightFee

    /** Whether the net figures ([netPercent]) are the ones to show. */
    fun isNet(): Boolean = net

    fun isClosed(): Boolean = closed

    fun isProfit(): Boolean = (if (net) totalPnl() else pnl) > 0.0

    fun isLoss(): Boolean = (if (net) totalPnl() else pnl) < 0.0

    fun update(
        instrumentType: InstrumentType,
        pnl: Double,
        currencyConversion: Double,
        invested: Double,
        expectedProfit: Double,
        overnightFee: Double,
        margin: Double,
        net: Boolean,
        closed: Boolean,
    ) {
        this.instrumentType = instrumentType
        this.pnl = pnl
        this.currencyConversion = currencyConversion
        this.invested = invested
        this.expectedProfit = expectedProfit
        this.overnightFee = overnightFee
        this.margin = margin
        this.net = net
        this.closed = closed
    }

    /** Adds the figures of [other] to this one's. */
    fun add(other: Calculation) {
        pnl += other.pnl
        currencyConversion += other.currencyConversion
        invested += other.invested
        expectedProfit += other.expectedProfit
        overnightFee += other.overnightFee
        margin += other.margin
    }
}
