package positionevents

import com.quavenor.portfolio.position.Position

/**
 * The details panel of any other open [position] (digital, crypto, ...), each value already
 * formatted; an empty text hides its row.
 */
data class ClassicPositionEvent(
    val position: Position,
    val quantity: String,
    val isBuy: Boolean,
    val invest: String,
    val multiplier: String,
    val count: String,
    val percentDifference: String,
    val currentValue: String,
    val commission: String,
    val overnightFee: String,
    val custodialFee: String,
    val stopLoss: String,
    val hasStopLoss: Boolean,
    val takeProfit: String,
    val hasTakeProfit: Boolean,
) : PanelEvent()
