package app.dispatch

/**
 * Lets a Kotlin function serve as an Rx mapping (map, switchMap, ...). [function] is the function
 * (a Function1); [kind] tags the call site.
 */
class AssetChartRequest(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = (function as (Any?) -> Any?).invoke(t) as Any
}
