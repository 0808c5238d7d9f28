package adapters

import com.quavenor.portfolio.position.Position

/**
 * A mapping chosen by [kind]. Kind 10: one instrument type's closing outcome (each position to ""
 * when closed, or to the error's message) keyed by position id instead of by position.
 */
class SwitchMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        10 -> (p1 as Map<Position, String>).mapKeys { it.key.id }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
