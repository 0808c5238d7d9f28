package Oe

/**
 * Combines two latest values into one; [kind] picks how. Kind 0 (the only one built) pairs them,
 * first value first.
 */
class PairCombiner(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        else -> Pair(first, second)
    }
}
