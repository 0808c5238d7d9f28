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
}
