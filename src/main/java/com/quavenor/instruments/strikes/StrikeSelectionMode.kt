package com.quavenor.instruments.strikes

import com.quavenor.core.data.model.InstrumentType

/**
 * How the strike of an option instrument is chosen: picked by the user, kept at the strike closest
 * to the current price, or kept at the spot strike.
 */
enum class StrikeSelectionMode {
    MANUALLY,
    CLOSEST,
    SPOT;

    companion object {
        /** The mode a new instrument of [instrumentType] starts in: the strike follows the price. */
        @JvmStatic
        fun default(instrumentType: InstrumentType): StrikeSelectionMode = CLOSEST
    }
}
