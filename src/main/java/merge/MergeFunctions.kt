package merge

/**
 * Merges two values into one; [kind] picks how. Kind 1: two maps (the results of a batch's new
 * and already running tasks) into one, the second map's entries winning on a repeated key.
 */
class MergeFunctions(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        else -> (first as Map<*, *>) + (second as Map<*, *>)
    }
}
