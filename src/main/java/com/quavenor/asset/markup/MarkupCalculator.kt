package com.quavenor.asset.markup

import com.quavenor.core.microservices.risks.response.markup.SpreadMarkup

/**
 * The marked-up [bid] and [ask] of one asset's quote, worked out by [MarkupMath] and kept until the
 * quote or the markup changes; [assetKind] is the kind of asset that [MarkupMath] takes.
 */
class MarkupCalculator(private val assetKind: Int) {
    private val bidAsk = DoubleArray(2)
    private var lastAsk = Double.NaN
    private var lastBid = Double.NaN
    private var lastMarkup: SpreadMarkup? = null

    /** The marked-up bid of the last [recalculate]. */
    val bid: Double get() = bidAsk[0]

    /** The marked-up ask of the last [recalculate]. */
    val ask: Double get() = bidAsk[1]

    /** True until [recalculate] has run for this [ask], [bid] and [markup]. */
    fun isStale(ask: Double, bid: Double, markup: SpreadMarkup): Boolean =
        ask != lastAsk || bid != lastBid || markup != lastMarkup

    /** Marks up [ask] and [bid] with [markup] and keeps the result. */
    fun recalculate(ask: Double, bid: Double, markup: SpreadMarkup) {
        MarkupMath.calculateBidAsk(assetKind, bid, ask, markup, bidAsk)
        lastAsk = ask
        lastBid = bid
        lastMarkup = markup
    }
}
