package accumulation

/**
 * Folds stream items into a list. [kind] 1 applies each item, a change of the list (such as the
 * balance updates' mappers of [app.callbacks2.SwitchFunction1] kind 17), to the list so far and
 * gives the changed list; no other kind is built.
 */
@Suppress("UNCHECKED_CAST")
class ListAccumulator(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(acc: Any?, item: Any?): Any? = when (kind) {
        1 -> (item as (Any?) -> Any?)(acc as List<*>)
        else -> acc
    }
}
