package mutations

/** A change of a screen's state, chosen by [kind]. Kind 7: a shown/hidden flag flipped (no state yet: shown). */
class StateMutation(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        7 -> !((state as Boolean?) ?: false)
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
