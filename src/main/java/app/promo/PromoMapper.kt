package app.promo

import org.reactivestreams.Publisher

/** Maps each value to the stream [function] gives for it; [kind] only named its concrete class. */
class PromoMapper(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Publisher<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Publisher<Any> = (function as (Any?) -> Any?).invoke(t) as Publisher<Any>
}
