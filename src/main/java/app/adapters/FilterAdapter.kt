package app.adapters

/** Lets a value through when [function] answers true, whatever its [kind]: the kind only named the function's concrete class. */
class FilterAdapter(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Predicate<Any> {
    override fun test(t: Any): Boolean = (function as (Any?) -> Any?).invoke(t) as Boolean
}
