package positionevents

import com.quavenor.portfolio.position.Position

/**
 * The details panel of an open trailing [position]; [direction] is the string resource of its
 * side, null when the side is unknown.
 */
data class TrailingPositionEvent(
    val position: Position,
    val priceDivergence: String,
    val direction: Int?,
    val invest: String,
) : PanelEvent()
