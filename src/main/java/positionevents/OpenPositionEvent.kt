package positionevents

import com.quavenor.portfolio.position.Position

/** The details panel of an open margin [position], each value already formatted. */
data class OpenPositionEvent(
    val position: Position,
    val openTime: String,
    val multiplier: String,
    val size: String,
    override val commission: String,
    override val custodialFee: String,
    override val stopLoss: String,
    override val takeProfit: String,
) : PanelEvent()
