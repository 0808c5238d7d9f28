package items

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.position.Position

/**
 * A margin position's row of the small portfolio panel: the [position], the [asset] it is on, and
 * what the row shows of it now ([state]).
 */
class PositionItem(
    val position: Position,
    val asset: Asset,
    private val state: State
) {
    fun state(): State = state

    /** The position's price now, and whether its close button is disabled (a close is under way). */
    data class State(
        val currentPrice: Double,
        val closeDisabled: Boolean
    )
}
