package streams

import io.reactivex.Flowable

/** A stream of values of a type the holder leaves open. */
typealias ValueSource = Flowable<*>
