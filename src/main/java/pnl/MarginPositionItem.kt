package pnl

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.position.Position

/**
 * The figures of an open margin [position]: the profit gross ([pnl]) and net of fees ([pnlNet]),
 * each also in percent of the investment; the blitz figures are the same for a blitz option. The
 * [swap] paid so far, the money [invest]ed and the profit in percent ([profitPercent]) go with them.
 */
data class MarginPositionItem(
    val position: Position,
    val pnl: Double = 0.0,
    val pnlNet: Double = 0.0,
    val pnlPercent: Double = 0.0,
    val pnlNetPercent: Double = 0.0,
    val blitzPnl: Double = 0.0,
    val blitzPnlNet: Double = 0.0,
    val blitzPnlPercent: Double = 0.0,
    val blitzPnlNetPercent: Double = 0.0,
    val swap: Double = 0.0,
    val invest: Double = 0.0,
    val profitPercent: Double = 0.0,
) {
    /** Whether the position is a turbo option: by its [asset]'s type, or its own when the asset is unknown. */
    fun isTurbo(asset: Asset?): Boolean =
        (asset?.instrumentType ?: position.instrumentType) == InstrumentType.TURBO_INSTRUMENT
}
