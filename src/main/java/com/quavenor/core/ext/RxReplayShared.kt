package com.quavenor.core.ext

import io.reactivex.Flowable

/**
 * One upstream subscription shared by every subscriber, which gets the latest item at once: the
 * upstream starts with the first subscriber and stops when the last one leaves.
 */
fun <T : Any> Flowable<T>.rxReplayShared(): Flowable<T> = replay(1).refCount()
