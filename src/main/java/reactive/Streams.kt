package reactive

import io.reactivex.Flowable

/** Helpers that make Rx streams. */
object Streams {
    /** A stream that fails at once with [error]. */
    @JvmStatic
    fun error(error: Throwable): Flowable<Nothing> = Flowable.error(error)
}
