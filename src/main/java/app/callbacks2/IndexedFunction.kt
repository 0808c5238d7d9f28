package app.callbacks2

/**
 * A step of the TP/SL dialog's position streams, chosen by [kind]. Kind 0 (the one built) hands
 * on the position as it comes, so that its stream can drop repeats of the same state.
 */
class IndexedFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = p1
}
