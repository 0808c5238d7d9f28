package com.quavenor.core.rx

import io.reactivex.Flowable

/** Ends with the value that [fallback] gives for the error instead of failing. */
fun <T> Flowable<T>.onErrorReturnWith(fallback: io.reactivex.functions.Function<in Throwable, out T>): Flowable<T> =
    onErrorReturn(fallback)
