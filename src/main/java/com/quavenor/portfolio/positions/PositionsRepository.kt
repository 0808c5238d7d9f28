package com.quavenor.portfolio.positions

import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable
import positions.PositionSource

/** The open positions of the account in use, as the portfolio's details screens follow them. */
object PositionsRepository {

    /**
     * The open positions whose ids ([Position.getPositionId]) are in [positionIds], in the order the
     * portfolio sends them, the list again on each change; empty while none of them is open.
     */
    @JvmStatic
    fun observePositions(positionIds: List<Long>): Flowable<List<Position>> =
        PositionSource().observePositions()
            .map { positions -> positions.filter { it.positionId in positionIds } }
}
