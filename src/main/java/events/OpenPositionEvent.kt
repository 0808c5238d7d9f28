package events

import com.quavenor.portfolio.position.Position

/**
 * The details of an open margin [position] as its panel shows them, each already formatted; an
 * empty text hides its row.
 */
data class OpenPositionEvent(
    val position: Position,
    val openTime: String,
    val leverage: String,
    val margin: String,
    val overnightFee: String,
    val commission: String,
) : PanelEvent
