package com.quavenor.core.rx

import io.reactivex.Flowable

/**
 * The latest value of each of [streams], as one list in their order, again whenever one of them
 * emits; an empty list at once when there are none.
 */
fun <T> combineToList(streams: List<Flowable<T>>): Flowable<List<T>> =
    if (streams.isEmpty()) Flowable.just(emptyList())
    else Flowable.combineLatest(streams) { values -> values.map { @Suppress("UNCHECKED_CAST") (it as T) } }

/**
 * The latest item of each of [sources] (Flowables), keyed by the key at the same place in [keys],
 * again whenever one of them emits; an empty map at once when there are none.
 */
fun <K> combineAll(sources: List<*>, keys: Iterable<K>): Flowable<Map<K, Any>> {
    @Suppress("UNCHECKED_CAST")
    val streams = sources.map { it as Flowable<Any> }
    val keyList = keys.toList()
    return combineToList(streams).map { values -> keyList.zip(values).toMap() }
}
