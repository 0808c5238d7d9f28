package model

import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position

/** The main part of the portfolio details screen. */
open class Body : app.positions.PositionDetailsData

/** The body of an open position. */
class PositionBody(val position: Position) : Body()

/** The body of a position with its full details. */
class PositionDetailsBody(val position: Position) : Body()

/** The body of a pending order. */
class OrderBody(val order: Order) : Body()
