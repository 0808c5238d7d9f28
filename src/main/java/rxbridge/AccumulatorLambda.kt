package rxbridge

/**
 * Folds a value into the result so far, chosen by [kind]. Kind 0: the list so far with the next
 * list's items added at its end.
 */
class AccumulatorLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (p1 as List<*>) + (p2 as List<*>)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
