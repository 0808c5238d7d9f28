/*
 * Exposes one function holder as an Rx mapper, predicate and bi-predicate. Only apply looks at the
 * tag, to choose the cast before forwarding. Both test methods cast the function's result to
 * Boolean, so the wrapped function must return a non-null Boolean there.
 */
package app.dispatch

import app.data.ItemComparator
import app.functions.FunctionHolder
import app.suggestions.StreamHandler
import app.listeners.NotificationsMapper
import app.results.ResultMapper
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/** Adapts a function to Rx mapping and predicate interfaces; [tag] selects the mapping used by [apply]. */
class TaggedPredicateMapper(
    val source: FunctionHolder,
    val tag: Int
) : Function<Any, Any?>, Predicate<Any>, BiPredicate<Any, Any> {
    /**
     * The tag picks one of three forwarding types. Any tag not listed, including 2, goes to
     * StreamHandler.
     */
    override fun apply(value: Any): Any? = when (tag) {
        0 -> (source as MappingFunction).invoke(value)
        1 -> (source as StreamHandler).invoke(value)
        3 -> (source as MappingFunction).invoke(value)
        4 -> (source as StreamHandler).invoke(value)
        5 -> (source as ResultMapper).invoke(value)
        6 -> (source as StreamHandler).invoke(value)
        7 -> (source as StreamHandler).invoke(value)
        8 -> (source as MappingFunction).invoke(value)
        9 -> (source as MappingFunction).invoke(value)
        10 -> (source as MappingFunction).invoke(value)
        11 -> (source as ResultMapper).invoke(value)
        12 -> (source as MappingFunction).invoke(value)
        else -> (source as StreamHandler).invoke(value)
    }

    /**
     * The notifications mapper's result is cast to Boolean, and a non-Boolean result throws.
     */
    override fun test(input: Any): Boolean = (source as NotificationsMapper).invoke(input) as Boolean

    /**
     * Both items go to the comparator in the order given, and its result is cast to Boolean.
     */
    override fun test(first: Any, second: Any): Boolean = (source as ItemComparator).invoke(first, second) as Boolean
}
