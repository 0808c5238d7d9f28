package app.portfolio.items

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.HasRolloverSupport
import com.quavenor.portfolio.position.Position

/**
 * A row of an open margin [position] in the top panel: its floating profit ([pnl]), the profit
 * net of fees ([netPnl]) and what the position is worth now ([currentValue]), in the balance's
 * currency; [isRolloverAvailable] when the position may be carried over to the next period.
 */
data class MarginPositionItem(
    val position: Position,
    val pnl: Double,
    val netPnl: Double,
    val currentValue: Double,
    val isRolloverAvailable: Boolean = false,
) {
    /** Whether the position can be rolled over on [asset]: the asset supports rollover and the position allows it. */
    fun canRollover(asset: Asset): Boolean = asset is HasRolloverSupport && isRolloverAvailable

    /** The same as [canRollover]. */
    fun isRolloverAvailable(asset: Asset): Boolean = canRollover(asset)

    /** The floating profit: the same as [pnl]. */
    val unrealizedPnl: Double get() = pnl

    /** The floating profit net of fees: the same as [netPnl]. */
    val unrealizedPnlNet: Double get() = netPnl

    /** What the position is worth if closed now: [currentValue]. */
    val lastSell: Double get() = currentValue

    /** What the position is worth if closed now, net of fees: [currentValue] less the fees ([pnl] - [netPnl]). */
    val lastBuy: Double get() = currentValue - (pnl - netPnl)

    /** What was put into the position. */
    val investment: Double get() = position.investment

    /** The position's quantity. */
    val count: Double get() = position.count

    /** The position's asset's price now. */
    val currentPrice: Double get() = position.currentPrice
}
