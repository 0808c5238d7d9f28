package com.quavenor.core.rx

import io.reactivex.Flowable

/**
 * [source] shared by all its subscribers: one upstream subscription while any subscriber is on,
 * and a new subscriber first gets the latest item.
 */
fun <T> shareLatest(source: Flowable<T>): Flowable<T> = source.replay(1).refCount()
