package app.ui.callbacks2

import com.quavenor.core.microservices.useractivity.TradingVolume

/**
 * A function that the dispatching adapters call through invoke; [kind] picks the mapping.
 * Kind 6 reads the amount of a trading volume event, 0 when the event has none.
 */
open class MappingLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        6 -> (p1 as TradingVolume).amount ?: 0.0
        else -> throw IllegalArgumentException("Unknown mapping kind $kind")
    }
}
