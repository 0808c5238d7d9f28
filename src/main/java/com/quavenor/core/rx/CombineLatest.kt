package com.quavenor.core.rx

import io.reactivex.Flowable

/** The latest value of each of these streams under the key at the same place in [keys] ([combineToMap]). */
fun <K, V> List<Flowable<out V>>.combineLatest(keys: List<K>): Flowable<Map<K, V>> = combineToMap(this, keys)
