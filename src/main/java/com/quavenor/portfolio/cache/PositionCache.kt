package com.quavenor.portfolio.cache

import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable

/**
 * The open position with [positionUid] and its later updates, as the provider's cache holds them;
 * nothing is emitted while no open position has that id.
 */
fun PortfolioProvider.observePositionByUid(positionUid: String): Flowable<Position> = getPosition(positionUid)
