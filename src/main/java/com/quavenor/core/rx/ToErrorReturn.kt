package com.quavenor.core.rx

import io.reactivex.Flowable

/**
 * [source] whose error, instead of ending the readers' stream with it, comes as its last value
 * (the [Throwable] itself), so a live stream can show it.
 */
fun <T : Any> toErrorReturn(source: Flowable<T>): Flowable<Any> =
    source.cast(Any::class.java).onErrorReturn { it }
