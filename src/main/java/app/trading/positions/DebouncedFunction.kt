package app.trading.positions

import io.reactivex.functions.BiFunction

/** Combines the two values of a zip through [combine]. */
class DebouncedFunction(@JvmField val combine: (Any?, Any?) -> Any?) : BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any = combine.invoke(t1, t2) as Any
}
