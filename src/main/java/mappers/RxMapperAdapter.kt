package mappers

import org.reactivestreams.Publisher

/**
 * Lets a Kotlin function that gives a stream serve as the function of switchMap or flatMap.
 * [target] is the function (a Function1); [kind] tags the call site.
 */
class RxMapperAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Publisher<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Publisher<Any> = (target as Function1<Any?, Any?>).invoke(t) as Publisher<Any>
}
