package adapters

import org.reactivestreams.Publisher

/**
 * Lets a Kotlin function that returns a stream serve switchMap: each value goes to [function] and the
 * stream it returns replaces the previous one. The [kind] only named the function's concrete class.
 */
class SwitchFunctionAdapter(@JvmField val function: Any, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, Publisher<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Publisher<Any> = (function as (Any?) -> Any?).invoke(t) as Publisher<Any>
}
