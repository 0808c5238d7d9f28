package streams

import io.reactivex.Flowable

/** A stream of values of type [T]; the companion makes streams of one value. */
abstract class ValueStream<T> {
    companion object {
        /** A stream that gives [value] once and completes ([value] must not be null). */
        @JvmStatic
        fun <T> ofValue(value: T): Flowable<T> = Flowable.just(value)
    }
}
