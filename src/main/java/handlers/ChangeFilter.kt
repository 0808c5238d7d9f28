package handlers

/** Tests a batch of changes by [kind]. Kind 16: the batch holds at least one change. */
class ChangeFilter(private val kind: Int) : io.reactivex.functions.Predicate<List<*>> {
    override fun test(changes: List<*>): Boolean = when (kind) {
        16 -> changes.isNotEmpty()
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
