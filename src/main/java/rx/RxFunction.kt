package rx

/**
 * Maps each value through [function], whatever its [kind]: the kind only named the function's
 * concrete class. The result type is the one the caller's operator asks for.
 */
@Suppress("UNCHECKED_CAST")
class RxFunction<T, R>(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<T, R> {
    override fun apply(t: T): R = (function as (Any?) -> Any?).invoke(t) as R
}
