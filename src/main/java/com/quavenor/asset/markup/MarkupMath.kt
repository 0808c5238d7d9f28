package com.quavenor.asset.markup

import com.quavenor.core.microservices.risks.response.markup.SpreadMarkup
import markup.SpreadMarkupMath

/**
 * Applies a spread markup to quotes: the bid and ask shown to the user, the spread and the spread
 * as a percent of the ask. [MarkupMath] itself is the app's math, that of spread markups.
 */
interface MarkupMath {

    /** Writes the marked-up bid and ask into [bidAsk] (bid first). */
    fun calculateBidAsk(isAsset: Int, bidValue: Double, askValue: Double, markup: SpreadMarkup, bidAsk: DoubleArray)

    fun calculateSpread(isAsset: Int, bidValue: Double, askValue: Double, markup: SpreadMarkup): Double

    fun calculateSpreadPercent(isAsset: Int, bidValue: Double, askValue: Double, markup: SpreadMarkup): Double

    companion object : MarkupMath by SpreadMarkupMath()
}
