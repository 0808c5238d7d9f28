package common

import math.MarginPositionItem

/** Mappers of position math; [kind] selects the one that runs. */
class PositionMappers(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The figures of the one position a calculation was asked for.
        else -> (p1 as List<MarginPositionItem>).first()
    }
}
