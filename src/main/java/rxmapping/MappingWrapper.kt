package rxmapping

import org.reactivestreams.Publisher

/**
 * Lets a Kotlin function that gives a stream of [R] serve as an Rx switchMap: each value goes to
 * [target] (a Function1) and its result is the stream switched to; [kind] tags the call site.
 */
class MappingWrapper<R>(@JvmField val target: Any?, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, Publisher<R>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Publisher<R> = (target as Function1<Any?, Any?>).invoke(t) as Publisher<R>
}
