package rxpredicates

/** [function], a test of two values, as an Rx predicate; the [kind] only named the function's concrete class. */
class BiPredicateAdapter(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.BiPredicate<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun test(first: Any, second: Any): Boolean = (function as (Any?, Any?) -> Boolean).invoke(first, second)
}
