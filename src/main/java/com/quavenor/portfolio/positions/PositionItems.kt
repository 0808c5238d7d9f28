package com.quavenor.portfolio.positions

import com.quavenor.portfolio.position.Position

/** The open positions as the portfolio lists them, in the order given. */
class PositionItems(val positions: List<Position>) {

    companion object {
        /** The items of [positions]; each element must be a [Position]. */
        @JvmStatic
        fun fromPositions(positions: List<*>): PositionItems = PositionItems(positions.map { it as Position })
    }
}
