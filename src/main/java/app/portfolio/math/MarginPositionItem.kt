package app.portfolio.math

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.position.Position

/**
 * An open option [position] with its figures in the balance's currency: what was put in
 * ([amount]), what it is worth now ([total]), the floating result ([pnl]), the profit if it expires
 * in the money ([profit]) and that profit in percent of the amount ([profitPercent]).
 */
data class MarginPositionItem(
    val position: Position,
    val amount: Double,
    val total: Double,
    val pnl: Double,
    val profit: Double,
    val profitPercent: Double,
) {
    /** Whether the position's [asset] trades now (an unknown asset does not). */
    fun isTradable(asset: Asset?): Boolean = asset?.isEnabled(CoreServices.timeProvider().now()) == true
}
