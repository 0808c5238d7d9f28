package com.quavenor.portfolio.provider.closed

import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable

/** Source of the closed positions of the portfolio. */
interface ClosedPositionSource {

    /** The closed positions, the whole list again on each change. */
    fun observePositions(): Flowable<List<Position>>
}
