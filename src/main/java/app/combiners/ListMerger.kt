package app.combiners

/**
 * Merges the latest lists of several streams, handed over as one array, into one list in the
 * streams' order; [kind] only tags the call site.
 */
class ListMerger(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(values: Any?): Any? = (values as Array<*>).flatMap { it as List<*> }
}
