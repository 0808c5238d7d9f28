package com.quavenor.core.gl

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.instruments.strikes.StrikeSelectionMode
import io.reactivex.Completable

/** What the chart's strikes are chosen through: its [repository]. */
interface StrikeSelectionSource {
    val repository: Repository

    /** Chooses how the strikes of an asset's instrument are selected. */
    interface Repository {
        /** Selects the strikes of the asset [assetId]'s [instrumentType] instrument in [mode]; completes once applied. */
        fun selectStrikes(assetId: Int, instrumentType: InstrumentType, mode: StrikeSelectionMode): Completable
    }
}
