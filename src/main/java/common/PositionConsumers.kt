package common

import com.quavenor.fragment.rightpanel.trailing.CurrentPositionMathUseCaseImpl
import math.MarginPositionItem

/** Consumers of position math bound to [target]; [kind] selects the one that runs. */
class PositionConsumers(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Keeps the figures last worked out for the current position.
        else -> {
            (target as CurrentPositionMathUseCaseImpl).cachedMath = p1 as MarginPositionItem
            Unit
        }
    }
}
