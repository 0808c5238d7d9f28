package streams

import io.reactivex.Flowable

/** An Rx stream of values; holders name the element type or leave it open with `<*>`. */
typealias DataStream<T> = Flowable<T>
