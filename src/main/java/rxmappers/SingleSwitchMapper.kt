package rxmappers

import io.reactivex.SingleSource

/** [function], which makes a single of each value, as an Rx mapping; the [kind] only named the function's concrete class. */
class SingleSwitchMapper(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, SingleSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): SingleSource<Any> = (function as (Any?) -> Any?).invoke(t) as SingleSource<Any>
}
