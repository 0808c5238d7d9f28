package positions

import com.quavenor.portfolio.position.Position

/**
 * Pairs each update of [position] with the position as it was first given: kind 9 (the TP/SL
 * dialog's position stream) gives Pair(first, updated).
 */
class PositionFunction(@JvmField val position: Position, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(updated: Any?): Any? = when (kind) {
        else -> Pair(position, updated as Position)
    }
}
