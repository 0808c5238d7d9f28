package stream

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

/** Joins a list's state with the stream of its items. */
object ListStream {
    /**
     * What [combiner] makes of the latest [state] and the latest [items], again whenever either
     * changes; nothing until both have a value.
     */
    @JvmStatic
    fun combine(state: Flowable<*>, items: Flowable<*>, combiner: (Any?, Any?) -> Any?): Flowable<Any> =
        Flowable.combineLatest(state, items, BiFunction<Any, Any, Any> { s, i -> combiner(s, i) ?: Unit })
}
