package app.rx

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

/** Helpers that join Rx streams. */
object RxFlows {
    /** The latest values of [first] and [second] combined by [combiner], again whenever either emits. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun combine(first: Flowable<*>, second: Flowable<*>, combiner: BiFunction<Any, Any, Any>): Flowable<Any> =
        Flowable.combineLatest(first as Flowable<Any>, second as Flowable<Any>, combiner)

    /** The items of all [sources], as they come. */
    @JvmStatic
    fun <T> join(sources: Iterable<Flowable<out T>>): Flowable<T> = Flowable.merge(sources)
}
