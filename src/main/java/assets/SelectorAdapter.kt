package assets

/**
 * Maps each value through [function], whatever its [kind]: the kind only named the function's
 * concrete class. The result is taken as the type the stream expects.
 */
class SelectorAdapter<T, R>(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R = (function as (Any?) -> Any?).invoke(t) as R
}
