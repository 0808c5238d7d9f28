package com.quavenor.portfolio.provider.closed

import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable

/** Gives the user's closed positions, the latest list on each change. */
interface ClosedPositionsManager {
    fun closedPositions(): Flowable<List<Position>>
}
