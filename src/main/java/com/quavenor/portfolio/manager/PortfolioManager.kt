package com.quavenor.portfolio.manager

import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable

/**
 * The open positions of [provider] as two streams: their whole state and their single changes.
 * The companion reads the app's portfolio ([PortfolioProvider.Default]).
 */
open class PortfolioManager(private val provider: PortfolioProvider) {

    /** The open positions' list state, again on each change. */
    fun positionsState(): Flowable<AudListState<Position>> = provider.positionsState

    /** Each change (add, update, remove) of an open position. */
    fun positionEvents(): Flowable<AudEvent<Position>> = provider.openEvents

    companion object : PortfolioManager(PortfolioProvider.Default)
}
