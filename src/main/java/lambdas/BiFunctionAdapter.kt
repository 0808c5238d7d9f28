package lambdas

/** Combines two values through [function], whatever its [kind]: the kind only named the function's concrete class. */
class BiFunctionAdapter(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.BiFunction<Any, Any?, Any> {
    override fun apply(t1: Any, t2: Any?): Any = (function as (Any?, Any?) -> Any?).invoke(t1, t2) as Any
}
