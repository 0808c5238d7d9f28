package com.quavenor.portfolio.details.streams

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.position.Order
import portfoliomath.PortfolioMath

/** Turns what the instruments report into the figures of a deal. */
object MarginInstrumentsModel {

    /**
     * The figures of pending [order] on the asset that [event] reports: its asset, direction
     * ("call" when it buys, "put" when it sells) and investment; a pending order has no profit yet.
     */
    @JvmStatic
    fun eventTickTradeToAssetTick(event: Asset, order: Order): PortfolioMath.AssetTick =
        PortfolioMath.AssetTick(
            activeId = event.assetId,
            dir = if (order.isCall) "call" else "put",
            invested = order.investment,
        )
}
