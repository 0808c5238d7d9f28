package listmodel

/**
 * Orders the rows of a conditions list by the sort key that [sortKey] (a Function1) gives each row;
 * the keys are Comparable.
 */
class ItemSorter(@JvmField val sortKey: Any) : Comparator<ConditionsRenderer.Item> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(first: ConditionsRenderer.Item, second: ConditionsRenderer.Item): Int {
        val key = sortKey as (Any?) -> Any?
        return compareValues(key(first) as Comparable<Any>?, key(second) as Comparable<Any>?)
    }
}
