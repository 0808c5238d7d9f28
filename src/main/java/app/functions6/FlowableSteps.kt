package app.functions6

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

/**
 * RxJava's FlowableOnErrorReturn over a value supplier typed as a plain function (this package's
 * dispatching adapters): a failure of [source] ends it with the value [valueSupplier] gives for it.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun <T> FlowableOnErrorReturn(source: Flowable<T>, valueSupplier: io.reactivex.functions.Function<*, *>): Flowable<T> =
    io.reactivex.internal.operators.flowable.FlowableOnErrorReturn(
        source,
        io.reactivex.functions.Function<Throwable, T> {
            (valueSupplier as io.reactivex.functions.Function<Any?, Any?>).apply(it) as T
        },
    )
