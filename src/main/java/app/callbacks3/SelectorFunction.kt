package app.callbacks3

/**
 * A selector of several kinds, chosen by [kind]. Kind 12 takes the strikes of an option asset (a
 * list) and gives them on as a list of their own, so later changes of the source list don't reach
 * the reader.
 */
class SelectorFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        12 -> (p1 as List<*>).toList()
        else -> throw IllegalArgumentException("No selector of kind $kind")
    }
}
