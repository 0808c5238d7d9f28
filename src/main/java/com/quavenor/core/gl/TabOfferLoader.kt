package com.quavenor.core.gl

import com.quavenor.core.data.model.InstrumentType
import io.reactivex.Maybe

/** Loads the offers shown on a chart tab; they come from [offerSource]. */
interface TabOfferLoader {
    val offerSource: OfferSource

    /** Where the offers of an asset come from. */
    interface OfferSource {
        /** The offers for the asset [activeId] of [instrumentType]; empty when it has none. */
        fun getOffers(activeId: Int, instrumentType: InstrumentType): Maybe<*>
    }
}
