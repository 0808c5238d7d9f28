package lambdagroups

import org.reactivestreams.Publisher

/** [function], which makes a stream of each value, as an Rx switch mapping; the [kind] only named the function's concrete class. */
class SwitchMapAdapter(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Publisher<Any?>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Publisher<Any?> = (function as (Any?) -> Any?).invoke(t) as Publisher<Any?>
}
