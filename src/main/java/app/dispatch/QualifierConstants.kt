package app.dispatch

import features.FeaturesProvider

/**
 * A chart's candles source as the dispatch callbacks read it: the feature flags that decide how the
 * candles are loaded, and the tag its streams are logged under.
 */
interface QualifierConstants {
    val featureToggles: FeaturesProvider

    val streamLog: String
}
