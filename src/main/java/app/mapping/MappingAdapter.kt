package app.mapping

/**
 * Maps each value through [function], or lets it through when [function] answers true, whatever
 * its [kind]: the kind only named the function's concrete class.
 */
class MappingAdapter(@JvmField val function: Any, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Predicate<Any> {
    override fun apply(t: Any): Any = (function as (Any?) -> Any?).invoke(t) as Any

    override fun test(t: Any): Boolean = (function as (Any?) -> Any?).invoke(t) as Boolean
}
