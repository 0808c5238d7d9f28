package com.quavenor.fragment.tradingtoday

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.markup.SpreadMarkup

/** The spread markups on quotes, read at once from what is already known (no request). */
interface SpreadMarkupSource {

    /** The markup on the spread of [assetId] of [instrumentType] at [leverage]. */
    fun getMarkupImmediate(assetId: Int, instrumentType: InstrumentType, leverage: Int): SpreadMarkup
}
