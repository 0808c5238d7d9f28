package investmappers

import com.quavenor.portfolio.hor.invest.InvestUseCase
import com.quavenor.portfolio.position.Position

/**
 * Maps the invest portfolio's items, picked by [kind]: 1 takes a list of open invest positions,
 * posts it to [useCase] ([InvestUseCase.positionsData]) and gives each position with its entry of
 * [values] (keyed by the position's asset id; null when there is none).
 */
class InvestItemsMapper(
    @JvmField val kind: Int,
    @JvmField val useCase: InvestUseCase,
    @JvmField val values: Map<*, *>,
) : (Any?) -> Any? {

    /** One invest position with its [value] (such as its asset's quote). */
    data class Item(val position: Position, val value: Any?)

    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> {
            val positions = (p1 as List<*>).filterIsInstance<Position>()
            useCase.positionsData.postValue(positions)
            positions.map { Item(it, values[it.assetId]) }
        }
        else -> throw IllegalArgumentException("No invest mapping of kind $kind")
    }
}
