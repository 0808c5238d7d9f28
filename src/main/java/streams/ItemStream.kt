package streams

import io.reactivex.Flowable

/** Streams of list items made of a fixed list. */
object ItemStream {
    /** A stream that gives [items] once, as one list, and completes. */
    @JvmStatic
    fun <T> ofItem(items: List<T>): Flowable<List<T>> = Flowable.just(items)
}
