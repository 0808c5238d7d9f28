package com.quavenor.core.rx

import io.reactivex.Flowable

/**
 * The latest value of each of [streams] under the key at the same place in [keys]: a new map each
 * time one of them emits, once each has emitted. No streams give one empty map.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V> combineToMap(streams: List<Flowable<out V>>, keys: List<K>): Flowable<Map<K, V>> =
    if (streams.isEmpty()) {
        Flowable.just(emptyMap())
    } else {
        Flowable.combineLatest(streams, io.reactivex.functions.Function<Array<Any>, Map<K, V>> { values ->
            keys.zip(values.map { it as V }).toMap()
        })
    }
