package app.balance

/** Combines three values through [function] (a three-argument Kotlin function), for the Rx combiners. */
class CombineAdapter(@JvmField val function: Any) : io.reactivex.functions.Function3<Any, Any, Any, Any> {
    override fun apply(t1: Any, t2: Any, t3: Any): Any =
        (function as (Any?, Any?, Any?) -> Any?).invoke(t1, t2, t3) as Any
}
