package switchops

import org.reactivestreams.Publisher

/**
 * Maps each value to the stream that the function [target] gives, for a switchMap; the [kind] only
 * named the call site.
 */
class SwitchFunction(@JvmField val target: Any?, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any?, Publisher<Any?>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Publisher<Any?> = (target as (Any?) -> Any?).invoke(value) as Publisher<Any?>
}
