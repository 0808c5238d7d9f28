package streams

import io.reactivex.Flowable

/** Streams made of one value. */
object ValueStream {
    /** A stream that gives [value] once and completes ([value] must not be null). */
    @JvmStatic
    fun <T> ofValue(value: T): Flowable<T> = Flowable.just(value)
}
