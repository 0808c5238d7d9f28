package streams

import io.reactivex.Flowable

/** An Rx stream of values of a type the holder leaves open. */
typealias DataStream = Flowable<*>
