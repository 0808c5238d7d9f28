package Bc

import org.reactivestreams.Publisher

/** Switches each value to the stream that [function] gives for it. */
class ClickAndApplyAdapter(@JvmField val function: (Any?) -> Any?) : io.reactivex.functions.Function<Any, Publisher<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Publisher<Any> = function.invoke(t) as Publisher<Any>
}
