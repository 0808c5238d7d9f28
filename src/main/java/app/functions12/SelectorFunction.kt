package app.functions12

/** Lets a Kotlin function of two values serve as an Rx combiner; [kind] tags the call site. */
class SelectorFunction(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.BiFunction<Any, Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any, second: Any): Any = (function as (Any?, Any?) -> Any?).invoke(first, second) as Any
}
