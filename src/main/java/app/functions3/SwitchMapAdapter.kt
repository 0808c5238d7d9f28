package app.functions3

import org.reactivestreams.Publisher

/** Maps each value to the stream that [function] gives, for switchMap, whatever its [kind]: the kind only named the function's concrete class. */
class SwitchMapAdapter(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Publisher<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Publisher<Any> = (function as (Any?) -> Any?).invoke(t) as Publisher<Any>
}
