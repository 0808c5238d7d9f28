package app.dispatch

import flatmapping.FlatMapFunction
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * A Single's flatMap through a [FlatMapFunction], whose function gives a stream: the result is
 * that stream's first item (an error when it gives none).
 */
fun <T : Any> Single<T>.flatMap(mapper: FlatMapFunction): Single<Any> =
    flatMap { value -> Flowable.fromPublisher(mapper.apply(value)).firstOrError() }
