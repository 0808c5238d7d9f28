package app.functions9

import org.reactivestreams.Publisher

/**
 * Lets a one-argument lambda that gives a stream serve as an Rx switch mapping (`switchMap`, ...);
 * [target] is the lambda and [kind] tags the call site.
 */
class FunctionBridge(@JvmField val target: Any?, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Publisher<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Publisher<Any> = (target as Function1<Any?, Any?>).invoke(t) as Publisher<Any>
}
