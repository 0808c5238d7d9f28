package model

import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position

/** The main part of the portfolio details screen; its texts are those of [events.PositionInfoEvent] (empty: none). */
open class Body : app.positions.PositionDetailsData, events.PositionInfoEvent

/** The body of an open position. */
class PositionBody(val position: Position) : Body() {
    override val isCall: Boolean get() = position.isCall
    override val leverage: String get() = leverageText(position)
    override val quantity: String get() = quantityText(position)
}

/** The body of a position with its full details. */
class PositionDetailsBody(val position: Position) : Body() {
    override val isCall: Boolean get() = position.isCall
    override val leverage: String get() = leverageText(position)
    override val quantity: String get() = quantityText(position)
}

/** "x5" for a position with leverage 5; empty (no row) without leverage. */
private fun leverageText(position: Position): String =
    if (position.leverage() > 1) "x${position.leverage()}" else ""

/** The quantity of a margin position; empty (no row) for other deals. */
private fun quantityText(position: Position): String =
    if (position.isMarginal) com.quavenor.core.util.AmountFormatter.format(position.quantity, 2) else ""

/** The body of a pending order. */
class OrderBody(val order: Order) : Body()
