package rxfunctions

import org.reactivestreams.Publisher

/**
 * Lets a Kotlin function that gives a stream serve as an Rx switchMap: each value goes to
 * [target] (a Function1) and its result is the stream switched to; [kind] tags the call site.
 */
class FunctionWrapper(@JvmField val target: Any?, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, Publisher<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Publisher<Any> = (target as Function1<Any?, Any?>).invoke(t) as Publisher<Any>
}
