package reactive

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import org.reactivestreams.Publisher

/** Helpers that join Rx streams. */
object Stream {
    /** The items of [first] and [second] as they come, in one stream. */
    @JvmStatic
    fun <T> merge(first: Publisher<out T>, second: Publisher<out T>): Flowable<T> = Flowable.merge(first, second)

    /** What [combiner] makes of the latest items of [first] and [second], each time either emits (once both have). */
    @JvmStatic
    fun <A : Any, B : Any, R : Any> combine(first: Publisher<out A>, second: Publisher<out B>, combiner: BiFunction<in A, in B, out R>): Flowable<R> =
        Flowable.combineLatest(first, second, combiner)
}
