package app.market

/** Combines the latest values of four sources with [function], whatever its [kind]: the kind only named the function's concrete class. */
class CombineFunction(@JvmField val function: Any, @JvmField val kind: Int) :
    io.reactivex.functions.Function4<Any, Any, Any, Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Any =
        (function as (Any?, Any?, Any?, Any?) -> Any?).invoke(t1, t2, t3, t4) as Any
}
