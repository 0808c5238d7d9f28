package transforms

/**
 * Tells whether two values count as the same, by asking [function] (a Function2 giving a
 * Boolean), whatever its [kind]; Rx's distinctUntilChanged takes it directly.
 */
class MappingFunctionDe(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.BiPredicate<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun test(first: Any, second: Any): Boolean = (function as (Any?, Any?) -> Any?).invoke(first, second) as Boolean
}
