package com.quavenor.portfolio

import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.portfolio.provider.closed.ClosedPositionsManager
import io.reactivex.Flowable

/**
 * The user's portfolio: open positions, pending orders and closed positions, each as a stream that
 * emits the latest state on every change.
 */
interface PortfolioManager : ClosedPositionsManager {

    /** The open positions. */
    fun getPositions(): Flowable<List<Position>>

    /** The open positions, as they change. */
    fun observeOpenPositions(): Flowable<List<Position>> = getPositions()

    /** The open positions and pending orders together. */
    fun observe(): Flowable<List<Any>>

    /** The open positions, for a stream of the whole portfolio. */
    fun stream(): Flowable<List<Position>> = getPositions()

    /** The open position [id], on each of its changes. */
    fun getPosition(id: String): Flowable<Position>

    /** The pending order [id], on each of its changes. */
    fun getOrder(id: String): Flowable<Order>

    /** The totals of the open positions, grouped by [type]. */
    fun getAssetGroupTicks(type: AssetGroupTick.Type): Flowable<List<AssetGroupTick>>

    /** The portfolio totals grouped by [type]. */
    fun observePortfolio(type: AssetGroupTick.Type): Flowable<List<AssetGroupTick>> = getAssetGroupTicks(type)
}
