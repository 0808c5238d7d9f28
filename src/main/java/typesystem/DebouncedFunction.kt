package typesystem

/**
 * The report step of a supertype loop check: tells [owner] about the supertype that closes a
 * cycle. [kind] tells the call sites apart.
 */
class DebouncedFunction(@JvmField val owner: PopupLiveDataObserver, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        owner.reportSupertypeLoopError(p1)
        return Unit
    }
}
