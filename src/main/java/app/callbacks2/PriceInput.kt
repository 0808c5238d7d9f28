package app.callbacks2

import com.quavenor.core.microservices.trading.response.asset.MarginAsset

/** A price for the TP/SL fields of [asset]: the TP/SL state's price, else its order's price. */
data class PriceInput(val rate: Double, val asset: MarginAsset)
