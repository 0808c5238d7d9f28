package mappers

import io.reactivex.SingleSource

/** Maps each value to the single that [function] gives, whatever its [kind]: the kind only named the function's concrete class. */
class FlatMapFunction(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, SingleSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): SingleSource<Any> = (function as (Any?) -> Any?).invoke(t) as SingleSource<Any>
}
