package flatmaps

import org.reactivestreams.Publisher

/**
 * Maps each value to the stream that [function] gives, whatever its [kind]: the kind only named the
 * function's concrete class. A Single or a Maybe that the function gives is taken as a stream of at
 * most one value.
 */
class FlatMapAdapter(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Publisher<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Publisher<Any> = when (val result = (function as (Any?) -> Any?).invoke(t)) {
        is io.reactivex.Single<*> -> result.toFlowable() as Publisher<Any>
        is io.reactivex.Maybe<*> -> result.toFlowable() as Publisher<Any>
        else -> result as Publisher<Any>
    }
}
