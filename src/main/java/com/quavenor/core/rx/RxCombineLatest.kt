package com.quavenor.core.rx

import io.reactivex.Flowable

/** The latest value of each of [streams] under the key at the same place in [keys]: the same as [combineToMap]. */
fun <K, V> rxCombineLatest(streams: List<Flowable<out V>>, keys: List<K>): Flowable<Map<K, V>> = combineToMap(streams, keys)
