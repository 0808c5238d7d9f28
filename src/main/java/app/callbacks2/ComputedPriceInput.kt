package app.callbacks2

import com.quavenor.core.microservices.trading.response.asset.MarginAsset

/** A price for the TP/SL fields of [asset], computed by the TP/SL state. */
data class ComputedPriceInput(val rate: Double, val asset: MarginAsset)
