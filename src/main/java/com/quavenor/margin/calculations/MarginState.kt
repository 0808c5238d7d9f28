package com.quavenor.margin.calculations

import com.quavenor.core.microservices.trading.response.asset.MarginAsset

/** The margin asset on screen with the [calculator] that sizes what is drawn for it (in dp). */
class MarginState(val calculator: Calculator, val asset: MarginAsset) {

    /** Gives a size, in dp, for an asset. */
    fun interface Calculator {
        fun calculate(asset: MarginAsset): Double
    }
}
