package com.quavenor.instrument.marginal

import com.quavenor.core.microservices.trading.response.asset.MarginAsset

/** The margin asset the margin instrument screen is on; null until one is chosen. */
class MarginalAssetState {
    var asset: MarginAsset? = null
}
