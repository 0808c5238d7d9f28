package app.assets

/** Maps each value through [function], whatever its [kind]: the kind only named the function's concrete class. */
class FunctionWrapper(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = (function as (Any?) -> Any?).invoke(t) as Any
}
