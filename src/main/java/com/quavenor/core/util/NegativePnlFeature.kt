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

    /**
     * Whether negative profit is hidden for [instrumentType], as [shouldHideNegativePnl] tells, for
     * callers that hold the app's features under their own type; the flag is read and cached the same way.
     */
    fun isEnabled(flags: features.FeaturesProvider, instrumentType: InstrumentType): Boolean {
        val noNegativePnl = cachedNoNegativePnl ?: flags.isEnabled("no-negative-pnl").also {
            cachedNoNegativePnl = it
        }
        return noNegativePnl && (instrumentType == InstrumentType.DIGITAL_INSTRUMENT
                || instrumentType == InstrumentType.BLITZ_INSTRUMENT)
    }

    /**
     * [isEnabled] for callers that hold the app's [config]: the flag is read from the features of
     * the app that the config belongs to.
     */
    fun isEnabled(config: com.quavenor.config.Config, instrumentType: InstrumentType): Boolean =
        isEnabled(com.quavenor.core.CoreServices.component().featuresProvider(), instrumentType)
}
