package A7

import io.reactivex.functions.Predicate

/** Lets a Kotlin test of a value serve as an Rx [Predicate] (filter); [kind] tags the call site. */
class StateCheckAdapter(private val check: (Any?) -> Boolean, @JvmField val kind: Int) : Predicate<Any> {
    override fun test(t: Any): Boolean = check(t)
}
