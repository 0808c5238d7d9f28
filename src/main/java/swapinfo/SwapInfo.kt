package swapinfo

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData

/**
 * What the swap (overnight fee) of a position depends on: its asset, leverage and quantity,
 * whether it is held overnight, and the asset's instrument data ([assetOvernight]) when known.
 */
data class SwapInfo(
    val asset: Asset,
    val leverage: Int,
    val count: Double,
    val isOvernight: Boolean,
    val assetOvernight: MarginInstrumentData?,
)
