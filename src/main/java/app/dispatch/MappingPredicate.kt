package app.dispatch

import io.reactivex.functions.Predicate

/**
 * The predicate form of [MappingFunction]: [target] (a function answering a Boolean) decides;
 * [kind] tags the call site.
 */
fun MappingFunction(target: Any, kind: Int): Predicate<Any> = Predicate { value ->
    @Suppress("UNCHECKED_CAST")
    (target as (Any?) -> Any?).invoke(value) as Boolean
}
