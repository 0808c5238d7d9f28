package positionevents

import com.quavenor.portfolio.position.Position

/** The details panel of an open margin [position], each value already formatted. */
data class OpenPositionEvent(
    val position: Position,
    val openTime: String,
    val multiplier: String,
    val size: String,
    val commission: String,
    val custodialFee: String,
    val stopLoss: String,
    val takeProfit: String,
) : PanelEvent()
