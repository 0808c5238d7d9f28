package com.quavenor.core.util

import config.FeaturesProvider
import com.quavenor.core.data.model.InstrumentType

/**
 * Reads the "no-negative-pnl" feature once and caches the result.
 */
object NegativePnlFeature {
    /**
     * Set on the first call and reused for the rest of the process; later flag changes are not
     * seen.
     */
    private var cachedNoNegativePnl: Boolean? = null
    /**
     * Only the first provider passed in is read; later calls ignore their argument.
     */
    fun isNoNegativePnlEnabled(features: FeaturesProvider): Boolean {
        return cachedNoNegativePnl ?: features.isEnabled("no-negative-pnl").also {
            cachedNoNegativePnl = it
        }
    }

    /**
     * True only for digital and blitz instruments, and only while the flag is on.
     */
    fun shouldHideNegativePnl(features: FeaturesProvider, instrumentType: InstrumentType): Boolean {
        return isNoNegativePnlEnabled(features) && (instrumentType == InstrumentType.DIGITAL_INSTRUMENT
                || instrumentType == InstrumentType.BLITZ_INSTRUMENT)
    }
}
