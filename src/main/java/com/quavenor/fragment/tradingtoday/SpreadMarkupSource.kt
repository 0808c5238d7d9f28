package com.quavenor.fragment.tradingtoday

import com.quavenor.asset.markup.MarkupManager
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.markup.SpreadMarkup

/** The spread markups on quotes, read at once from what is already known (no request). */
interface SpreadMarkupSource {

    /** The markup on the spread of [assetId] of [instrumentType] at [leverage]. */
    fun getMarkupImmediate(assetId: Int, instrumentType: InstrumentType, leverage: Int): SpreadMarkup

    /** The markups that [MarkupManager] keeps by asset; [SpreadMarkup.EMPTY] for an asset without one. */
    companion object Kept : SpreadMarkupSource {
        override fun getMarkupImmediate(assetId: Int, instrumentType: InstrumentType, leverage: Int): SpreadMarkup =
            MarkupManager.markups[assetId] as? SpreadMarkup ?: SpreadMarkup.EMPTY
    }
}
