package streams

import io.reactivex.Flowable

/** A stream of values; holders name the element type or leave it open with `<*>`. */
typealias ValueSource<T> = Flowable<T>
