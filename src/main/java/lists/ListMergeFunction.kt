package lists

/** Merges a value into a list: a list's items are appended, any other value is appended as one item. */
class ListMergeFunction : (List<*>, Any?) -> List<Any?> {
    override fun invoke(list: List<*>, other: Any?): List<Any?> =
        if (other is List<*>) list + other else list + other
}
