package positionevents

import com.quavenor.portfolio.position.Position

/**
 * The details panel of any other open [position] (digital, crypto, ...), each value already
 * formatted; an empty text hides its row.
 */
data class ClassicPositionEvent(
    val position: Position,
    override val quantity: String,
    val isBuy: Boolean,
    val invest: String,
    val multiplier: String,
    val count: String,
    val percentDifference: String,
    val currentValue: String,
    override val commission: String,
    override val overnightFee: String,
    override val custodialFee: String,
    override val stopLoss: String,
    val hasStopLoss: Boolean,
    override val takeProfit: String,
    val hasTakeProfit: Boolean,
) : PanelEvent()
