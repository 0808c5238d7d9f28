package app.callbacks5

import io.reactivex.Flowable
import org.reactivestreams.Publisher

/**
 * [Flowable.switchMap] over a mapper typed as a plain function (this package's dispatching
 * adapters) whose results are the publishers to switch to.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flowable<T>.switchMap(mapper: io.reactivex.functions.Function<*, *>): Flowable<Any> =
    switchMap(io.reactivex.functions.Function<T, Publisher<out Any>> {
        (mapper as io.reactivex.functions.Function<Any?, Any?>).apply(it) as Publisher<out Any>
    })
