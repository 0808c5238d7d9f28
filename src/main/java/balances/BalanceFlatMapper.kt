package balances

/** Lets a Kotlin function serve as an Rx mapping: each value goes to [function]; [kind] only named the function's concrete class. */
class BalanceFlatMapper(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = (function as (Any?) -> Any?).invoke(t) as Any
}
