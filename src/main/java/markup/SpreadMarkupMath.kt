/*
 * Applies a fixed spread markup that ignores isAsset. Bid and ask are centred on the quote
 * midpoint, and the percent is taken relative to the ask.
 */
package markup

import com.quavenor.asset.markup.MarkupMath
import com.quavenor.core.microservices.risks.response.markup.SpreadMarkup

class SpreadMarkupMath : MarkupMath {
    override fun calculateBidAsk(isAsset: Int, bidValue: Double, askValue: Double, markup: SpreadMarkup, bidAsk: DoubleArray) {
        // The average of the two quotes; the markup spread is split evenly around it
        val midPoint = (askValue + bidValue) / 2.0

        // The array needs at least two slots: index 0 gets bid, index 1 gets ask. For example, bid
        // 99, ask 101 and spread 4 give 98 and 102.
        bidAsk[0] = midPoint - markup.spread / 2.0
        bidAsk[1] = midPoint + markup.spread / 2.0
    }

    override fun calculateSpread(isAsset: Int, bidValue: Double, askValue: Double, markup: SpreadMarkup) =
        markup.spread

    /**
     * Spread 4 with ask 101 gives about 3.96; an ask of 0 gives infinity or NaN.
     */
    override fun calculateSpreadPercent(isAsset: Int, bidValue: Double, askValue: Double, markup: SpreadMarkup) =
        markup.spread / askValue * 100.0
}
