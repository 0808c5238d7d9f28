package reactive

import io.reactivex.Flowable

/** Helpers that make Rx streams. */
object Streams {
    /** A stream that fails at once with [error]. */
    @JvmStatic
    fun error(error: Throwable): Flowable<Nothing> = Flowable.error(error)

    /** A stream of the one item [value], then completion. */
    @JvmStatic
    fun <T : Any> of(value: T): Flowable<T> = Flowable.just(value)
}
