package typesystem

/**
 * The neighbours step of a supertype loop check: gives the supertypes of a type constructor
 * ([PopupLiveDataObserver]), and none for anything else. [kind] tells the call sites apart.
 */
class ContextLifecycleHandler(@JvmField val owner: PopupLiveDataObserver, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        (p1 as? PopupLiveDataObserver)?.computeSupertypes() ?: emptyList<Any>()
}
