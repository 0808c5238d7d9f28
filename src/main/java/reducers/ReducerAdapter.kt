package reducers

/**
 * Combines two values through [function], whatever its [kind]: the kind only named the function's
 * concrete class. The result is taken as the type the stream expects.
 */
class ReducerAdapter<R, T>(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.BiFunction<R, T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: R, t2: T): R = (function as (Any?, Any?) -> Any?).invoke(t1, t2) as R
}
