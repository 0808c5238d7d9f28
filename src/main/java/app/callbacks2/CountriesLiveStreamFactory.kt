package app.callbacks2

/**
 * Lets an Rx stream map its values through a Kotlin function: [function] (a Function1) gets each
 * value; [kind] only tags the call site.
 */
class CountriesLiveStreamFactory(@JvmField val function: Any?, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = (function as (Any?) -> Any?).invoke(t) as Any
}
