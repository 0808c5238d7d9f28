package compareops

import io.reactivex.functions.BiPredicate

/**
 * Tells whether two values are equal by the two-argument comparison [target]; the [kind] only named
 * the call site.
 */
class ComparePredicate(@JvmField val target: Any?, @JvmField val kind: Int) : BiPredicate<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun test(first: Any?, second: Any?): Boolean =
        (target as (Any?, Any?) -> Any?).invoke(first, second) as Boolean
}
