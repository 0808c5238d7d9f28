package accumulation

/**
 * Folds stream items into a list. [kind] 1 appends each item to the list so far, giving a new
 * list (the one passed in is left as it was); no other kind is built.
 */
class ListAccumulator(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(acc: Any?, item: Any?): Any? = when (kind) {
        1 -> (acc as List<*>) + item
        else -> acc
    }
}
