package app.reactive

import io.reactivex.Flowable

/** Makes event streams (Rx [Flowable]s). */
object EventStream {
    /** A stream of the one event [value]. */
    fun <T : Any> just(value: T): Flowable<T> = Flowable.just(value)
}
