package com.quavenor.core.rx

import io.reactivex.Flowable

/**
 * The latest value of each of [streams], as one list in their order, again whenever one of them
 * emits; an empty list at once when there are none.
 */
fun <T> combineToList(streams: List<Flowable<T>>): Flowable<List<T>> =
    if (streams.isEmpty()) Flowable.just(emptyList())
    else Flowable.combineLatest(streams) { values -> values.map { @Suppress("UNCHECKED_CAST") (it as T) } }
