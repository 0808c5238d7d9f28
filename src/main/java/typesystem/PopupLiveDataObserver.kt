package typesystem

/**
 * A type constructor whose supertypes are computed once, on first use: cycles among them are
 * checked by [loopChecker], and an empty result falls back to [defaultSupertype].
 */
abstract class PopupLiveDataObserver {

    /** The supertypes as found ([allSupertypes]) and as kept once cycles are dropped. */
    class Supertypes(val allSupertypes: Collection<Any>) {
        var supertypesWithoutCycles: List<Any> = allSupertypes.toList()
    }

    /** Checks a constructor's supertypes for cycles; the plain checker finds none. */
    fun interface LoopChecker {
        fun check(
            owner: PopupLiveDataObserver,
            supertypes: Collection<Any>,
            neighbors: (Any?) -> Any?,
            reportLoop: (Any?) -> Any?,
        ): Collection<Any>

        companion object {
            @JvmField
            val EMPTY = LoopChecker { _, supertypes, _, _ -> supertypes }
        }
    }

    /** The supertypes declared by this constructor. */
    abstract fun computeSupertypes(): Collection<Any>

    open fun loopChecker(): LoopChecker = LoopChecker.EMPTY

    /** The supertype used when none is declared, or null. */
    open fun defaultSupertype(): Any? = null

    open fun processSupertypes(supertypes: List<Any>): List<Any> = supertypes

    /** Called with a supertype that closes a cycle; nothing by default. */
    open fun reportSupertypeLoopError(type: Any?) {}
}
