package tpsl.ui

import app.tpsl.NamedViewModel
import app.tpsl.TpslPrices
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.margin.calculations.MarginCalculations
import marginstyle.MarginFormatStyle

/**
 * What a TP/SL input shows for a position or order: the input [kind], the [asset] whose precision
 * formats its prices, and whether its inputs may be edited; for a margin deal also the models of
 * its [takeProfit] and [stopLoss] inputs, the [marginCalculations] and [marginStyle] of its
 * instrument, the pending order's prices ([orderPrices]) and the target price line ([targetPrice]).
 */
class PriceModel @JvmOverloads constructor(
    @JvmField val kind: TPSLKind?,
    @JvmField val asset: Asset,
    @JvmField val inputsEnabled: Boolean,
    @JvmField val takeProfit: Any? = null,
    @JvmField val stopLoss: Any? = null,
    @JvmField val marginCalculations: MarginCalculations? = null,
    @JvmField val marginStyle: MarginFormatStyle? = null,
    @JvmField val orderPrices: TpslPrices? = null,
    @JvmField val targetPrice: NamedViewModel? = null,
) {
    /** The first limit's input model: the take profit's. */
    val firstLeg: Any? get() = takeProfit

    /** The second limit's input model: the stop loss's. */
    val secondLeg: Any? get() = stopLoss
}
