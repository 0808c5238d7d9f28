package app.callbacks

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

/**
 * Folds the items of this stream into [initial] with [combiner]: emits [initial], then each
 * combined value in turn (Rx's scan).
 */
fun <T, R> Flowable<T>.combine(initial: R, combiner: BiFunction<R, in T, R>): Flowable<R> =
    scan(initial, combiner)
