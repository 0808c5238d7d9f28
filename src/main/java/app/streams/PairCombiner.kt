package app.streams

import io.reactivex.functions.BiFunction

/** Combines the two latest values of two streams through [function] (a two-argument Function2). */
class PairCombiner(@JvmField val function: Any) : BiFunction<Any, Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any, second: Any): Any = (function as (Any?, Any?) -> Any?).invoke(first, second) as Any
}
