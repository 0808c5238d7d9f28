package functions

import com.quavenor.zenmerio.model.indicator.MetaIndicator

/** A one-argument function chosen by [kind]: 8 gives an indicator's uid. */
class TransformFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        8 -> (value as MetaIndicator).uid
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
