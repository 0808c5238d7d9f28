package com.quavenor.portfolio.provider.closed

import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable
import source.SourceProvider

/**
 * The closed positions of the account in use, from its portfolio source: the first [size] of
 * them, or all of them when [size] is 0.
 */
class SizedClosedPositionProvider(val size: Int) {

    fun observePositions(): Flowable<List<Position>> =
        SourceProvider.observeSource()
            .switchMap { it.observeClosedPositions() }
            .map { if (size > 0) it.take(size) else it }

    /** The closed positions as they are now, loaded once. */
    fun loadPositions(): io.reactivex.Single<List<Position>> = observePositions().firstOrError()
}
