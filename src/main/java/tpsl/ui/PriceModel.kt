package tpsl.ui

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.position.TPSLKind

/**
 * What a TP/SL input shows for a position or order: the input [kind], the [asset] whose precision
 * formats its prices, and whether its inputs may be edited.
 */
class PriceModel(
    @JvmField val kind: TPSLKind?,
    @JvmField val asset: Asset,
    @JvmField val inputsEnabled: Boolean,
)
