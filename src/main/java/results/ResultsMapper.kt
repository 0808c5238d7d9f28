package results

/**
 * Reads the outcome of a batch by [kind]. Kind 10: of the merged closing outcome (position id to
 * "" when closed, else the error's message), only the positions that failed, with their messages.
 */
class ResultsMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        10 -> (p1 as Map<Any?, String>).filterValues { it.isNotEmpty() }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
