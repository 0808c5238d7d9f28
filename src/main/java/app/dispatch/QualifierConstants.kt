package app.dispatch

import features.FeaturesProvider

/**
 * A chart's candles source as the dispatch callbacks read it: the feature flags that decide how the
 * candles are loaded, the tag its streams are logged under, and the asset and size of its candles.
 */
interface QualifierConstants {
    val featureToggles: FeaturesProvider

    val streamLog: String

    /** The asset whose candles are loaded. */
    val assetId: Int

    /** The size of the candles loaded, in seconds. */
    val candleSize: Int
}
