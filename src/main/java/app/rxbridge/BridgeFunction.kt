package app.rxbridge

import io.reactivex.SingleSource

/**
 * Lets a Kotlin function that gives a Single serve as an Rx flatMap: each value goes to
 * [function] and its Single is the one flattened in; [kind] tags the call site.
 */
class BridgeFunction(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, SingleSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): SingleSource<Any> = (function as (Any?) -> Any?).invoke(t) as SingleSource<Any>
}
