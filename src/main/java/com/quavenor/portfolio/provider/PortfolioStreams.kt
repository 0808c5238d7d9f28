package com.quavenor.portfolio.provider

import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.cache.observePositionByUid
import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable

/** The portfolio's streams taken from a given [PortfolioProvider]. */
object PortfolioStreams {

    /** The open position with [positionUid] in [provider] and its later updates. */
    fun observePositionByUid(provider: PortfolioProvider, positionUid: String): Flowable<Position> =
        provider.observePositionByUid(positionUid)
}
