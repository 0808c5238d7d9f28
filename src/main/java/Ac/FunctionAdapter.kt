package Ac

import org.reactivestreams.Publisher

/**
 * Maps each value through [function] to the stream that flatMap merges, whatever its [kind]: the
 * kind only named the function's concrete class.
 */
class FunctionAdapter(@JvmField val function: Any, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, Publisher<*>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Publisher<*> = (function as (Any?) -> Any?).invoke(t) as Publisher<*>
}
