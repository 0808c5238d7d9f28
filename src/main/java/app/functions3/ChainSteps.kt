package app.functions3

import io.reactivex.Flowable
import io.reactivex.SingleSource
import org.reactivestreams.Publisher

/*
 * The steps of the Rx chains that this package's multi-step functions build, in the form those
 * chains name them: functions of one argument whose result is the next stream.
 */

/**
 * The step that [function] (a function of one argument whose result is a [SingleSource]) makes
 * of each item; the same as [TransformFunction].
 */
fun SelectorFunction(function: Any, kind: Int): io.reactivex.functions.Function<Any, SingleSource<Any>> =
    TransformFunction(function, kind)

/**
 * The items of the stream that [mapper] (whose result is a [Publisher]) makes of [source]'s item:
 * RxJava's SingleFlatMapPublisher over a mapper that is typed as a plain function.
 */
@Suppress("UNCHECKED_CAST")
fun SingleFlatMapPublisher(
    source: SingleSource<*>,
    mapper: io.reactivex.functions.Function<Any?, Any?>,
): Flowable<Any> =
    io.reactivex.internal.operators.single.SingleFlatMapPublisher(
        source as SingleSource<Any?>,
        io.reactivex.functions.Function<Any?, Publisher<out Any>> { mapper.apply(it) as Publisher<out Any> },
    )
