package app.stream

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import org.reactivestreams.Publisher

/** Joins the app's data streams. */
object DataStream {
    /**
     * The latest values of [first] and [second] put together by [combiner]: nothing until both
     * have emitted, then again on each change of either.
     */
    @JvmStatic
    fun <A : Any, B : Any, R : Any> combine(
        first: Publisher<out A>,
        second: Publisher<out B>,
        combiner: BiFunction<in A, in B, out R>,
    ): Flowable<R> = Flowable.combineLatest(first, second, combiner)
}
