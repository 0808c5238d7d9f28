package converters

/** Maps each value through [function], whatever its [kind]: the kind only named the function's concrete class. */
class MapFunction(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Any?, Any> {
    override fun apply(t: Any?): Any = (function as (Any?) -> Any?).invoke(t) as Any
}
