package app.dispatch

/** Maps each value through [function]; [kind] only named its concrete class. */
class MapFunction(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = (function as (Any?) -> Any?).invoke(t) as Any
}
