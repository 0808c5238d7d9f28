package com.quavenor.portfolio.provider.closed

import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable

/** Serves the closed positions of [provider] as a [ClosedPositionSource]. */
class ClosedPositionAdapter(private val provider: SizedClosedPositionProvider) : ClosedPositionSource {
    override fun observePositions(): Flowable<List<Position>> = provider.observePositions()
}
