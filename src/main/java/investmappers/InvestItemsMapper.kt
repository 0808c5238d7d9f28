package investmappers

import com.quavenor.portfolio.hor.invest.InvestUseCase
import push.MultiStepMapper

/**
 * Maps the invest portfolio's items, picked by [kind]: 1 takes a list of open invest positions and makes their rows
 * as first-commit [MultiStepMapper] kind 1 does: the list is posted to [useCase] ([InvestUseCase.positionsData]) and
 * each position becomes a [positionitems.PositionItem] with its asset from [values] (the assets by type, then by id),
 * newest first.
 */
class InvestItemsMapper(
    @JvmField val kind: Int,
    @JvmField val useCase: InvestUseCase,
    @JvmField val values: Map<*, *>,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> MultiStepMapper(1, useCase, values)(p1)
        else -> throw IllegalArgumentException("No invest mapping of kind $kind")
    }
}
