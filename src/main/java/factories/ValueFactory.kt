package factories

import components.CoreProvider

/** A factory of one value read from [target]; [kind] picks which. Kind 15: the core component of a [CoreProvider]. */
class ValueFactory(@JvmField val target: Any, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        15 -> (target as CoreProvider).core()
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
