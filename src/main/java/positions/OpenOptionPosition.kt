package positions

import com.quavenor.portfolio.position.Position

/**
 * An open option position as the trailing panel follows it: [position] itself, whether it waits
 * to be opened and closes by a trailing stop, and the take profit and stop loss last reached with
 * the [revision] of that change (none before the first).
 */
data class OpenOptionPosition(
    val position: Position,
    /** True while the position waits to be opened. */
    val isPendingOpen: Boolean = false,
    /** True when the position closes by a trailing stop. */
    val isTrailingStop: Boolean = false,
    val takeProfit: Double? = null,
    val stopLoss: Double? = null,
    val revision: Long? = null,
) : Position by position
