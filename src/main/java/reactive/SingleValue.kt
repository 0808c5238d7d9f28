package reactive

import io.reactivex.Single

/** Makes single-value streams. */
object SingleValue {
    /** A stream that gives [value] at once. */
    @JvmStatic
    fun <T : Any> of(value: T): Single<T> = Single.just(value)
}
